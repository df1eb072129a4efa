/*
 * Forwards GestureDetector callbacks to a CircleView: a single tap up as its coordinates, a scroll
 * as both events with their distances, and a fling as start and end coordinates only, dropping the
 * velocities.
 */
package com.gardevel.bcomposer.gui.Rhythm.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.gardevel.bcomposer.gui.Rhythm.view.CircleView;

/**
 * Listener que pasa los gestos sobre el circulo a la vista: tap, desplazamiento y fling.
 */
public class CircleGestureListener extends GestureDetector.SimpleOnGestureListener {

    private CircleView circleView;

    public CircleGestureListener(CircleView view) {
        circleView = view;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        circleView.onTap(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        circleView.onMove(e1, e2, distanceX, distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        circleView.onFling(e1.getX(), e1.getY(), e2.getX(), e2.getY());
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // GestureDetector returns this result for ACTION_DOWN; a false result passed on by the
        // view would end the gesture before any tap, scroll or fling is reported.
        return true;
    }
}

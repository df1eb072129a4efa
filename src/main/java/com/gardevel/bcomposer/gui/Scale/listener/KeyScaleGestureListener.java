/*
 * Turns horizontal flings on the scale view into one-step scale moves. A left-to-right fling moves
 * the scale backward, and any other fling moves it forward.
 */
package com.gardevel.bcomposer.gui.Scale.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.gardevel.bcomposer.gui.Scale.ScaleView;

/**
 * Listener que configura los gestos que se realizan sobre la escala para desplazarla
 */
public class KeyScaleGestureListener extends GestureDetector.SimpleOnGestureListener {

    private ScaleView scaleView;

    public KeyScaleGestureListener(ScaleView view) {
        scaleView = view;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Compares the raw screen X of the start and end events. Equal X values fall to the
        // forward branch.
        if (e1.getRawX() < e2.getRawX())
            scaleView.moveBackwardScale();
        else
            scaleView.moveForwardScale();

        return true;
    }


    /**
     * Reports every down event as handled, so a caller that returns this result from its touch
     * handling keeps receiving the rest of the gesture.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }


}

/*
 * Test helpers that compute a point inside a circle slice and feed taps and flings to a view as
 * synthetic MotionEvents through dispatchTouchEvent.
 */
package com.gardevel.bcomposer.gui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gardevel.bcomposer.gui.Rhythm.model.ArcView;

/** Touches on the circleGUI views, for the tests. */
public final class Touch {

	private Touch() {
	}

	/** The middle of a slice's own ring, between it and the next ring inward. */
	public static float[] middleOf(ArcView slice, ArcView inner) {
		// Half the mean of the two diameters lies midway between the radii, so diameters 200 and
		// 40 give radius 60, between 100 and 20. The centre is the slice's position plus half its
		// diameter, and the angle is the slice's mid-angle.
		float radius = (slice.diametro + inner.diametro) / 4f;
		double angle = Math.toRadians(slice.startAngle + slice.sweepAngle / 2);
		return new float[] {(float) (slice.position.x + slice.diametro / 2f + radius * Math.cos(angle)),
				(float) (slice.position.y + slice.diametro / 2f + radius * Math.sin(angle))};
	}

	public static void tap(View view, float[] point) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
		// The up event follows the down by 50 ms, so GestureDetector sees a short tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
	}

	/** A quick swipe from one point to another. */
	public static void fling(View view, float[] from, float[] to) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
		// Four moves 10 ms apart each cover a further quarter of the way, so from x 40 to 0 they
		// land on 30, 20, 10 and 0. The up at 40 ms ends on the target.
		for (int step = 1; step <= 4; step++) {
			float x = from[0] + (to[0] - from[0]) * step / 4, y = from[1] + (to[1] - from[1]) * step / 4;
			view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * step, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, to[0], to[1], 0));
	}
}

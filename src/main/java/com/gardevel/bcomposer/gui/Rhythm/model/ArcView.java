package com.gardevel.bcomposer.gui.Rhythm.model;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;

import com.gardevel.bcomposer.gui.Types.NoteSound;
import com.gardevel.bcomposer.gui.Types.TempoUnit;

/**
 * One note slot of a circle: its drawing path, touch region and musical state.
 */
public class ArcView {
	
	public Path arcPath; //All arc cordenates used to create a path and then recorted who a region of user touch
	public Region arcRegion; //Region for this arc for user touch
	public PointF position, TonePosition; //Top Left point position of the arc (for draw the icon) & note position in the circle
	public int drawableIconID; //Resource Id for this view
	public boolean isMetronome, isSelect, fling, tresillo, acento; //Logical status for the icon
	public double timeSoundFraction; //Note duration 
	public TempoUnit tempoUnit; //Tempo of duration
	public String id; //Id of the arc
	public NoteSound toneSound;
	public PointF flingPointA, flingPointB; //Point for create a path of fling
	/**
	 * Angles in degrees as used by Android arc drawing, with the start measured clockwise from the
	 * positive x axis.
	 */
	public float startAngle, sweepAngle;
	public int diametro;
	public int lenght;
	public int order;

	/**
	 * Square of side diametro anchored at position as its top-left corner; position must be set or
	 * this throws.
	 */
	public Rect getBoundsByPosition (int diametro) {
		Rect bounds = new Rect();
		bounds.set((int) position.x, (int) position.y, (int) (position.x + diametro), (int) (position.y + diametro));
		return bounds;
	}

}

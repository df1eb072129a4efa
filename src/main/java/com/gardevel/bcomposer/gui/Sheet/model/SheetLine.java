/*
 * Holds one staff position: where it starts, whether it is painted black, its octave, its stem
 * direction and the note sound it stands for. SheetView sets all but the sound during layout, and
 * sets the octave only when it is unset.
 */
package com.gardevel.bcomposer.gui.Sheet.model;

import android.graphics.PointF;

import com.gardevel.bcomposer.gui.Types.NoteSound;
import com.gardevel.bcomposer.gui.Types.Octave;

public class SheetLine {
	
	private PointF startPoint;	
	private boolean visible;
	private Octave octave;
	/**
	 * Sent to SheetViewHelper as the stem direction of notes drawn on this line.
	 */
	private boolean up;
	
	private NoteSound note;

	public PointF getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(PointF startPoint) {
		this.startPoint = startPoint;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public Octave getOctave() {
		return octave;
	}

	public void setOctave(Octave octave) {
		this.octave = octave;
	}

	public boolean isUp() {
		return up;
	}

	public void setUp(boolean up) {
		this.up = up;
	}

	public NoteSound getNote() {
		return note;
	}

	public void setNoteSound(NoteSound note) {
		this.note = note;
	}
}

/*
 * Holds a note's tone, octave, tempo unit, duration and velocity in public mutable fields, with no
 * checks.
 */
package com.gardevel.bcomposer.gui.Types;

public class Note {
	
	public NoteSound tone;
	public Octave octave;
	public TempoUnit tempo;
	public long duration;
	public long velocity;

	
	
}

/*
 * Carries one note to draw: its sound, octave and duration unit. SheetView places it on each
 * SheetLine whose sound and octave both equal these, and the duration picks the symbol
 * SheetViewHelper draws.
 */
package com.gardevel.bcomposer.gui.Sheet.model;

import com.gardevel.bcomposer.gui.Types.NoteSound;
import com.gardevel.bcomposer.gui.Types.Octave;
import com.gardevel.bcomposer.gui.Types.TempoUnit;

public class SheetNote {
	
	private NoteSound noteSound;
	private TempoUnit tempo;
	private Octave octave;
	
	public Octave getOctave() {
		return octave;
	}

	public void setOctave(Octave octava) {
		this.octave = octava;
	}

	public NoteSound getSoundNote() {
		return noteSound;
	}
	
	public void setSoundNote(NoteSound nota) {
		this.noteSound = nota;
	}

	public TempoUnit getTempo() {
		return tempo;
	}

	public void setTempo(TempoUnit tempo) {
		this.tempo = tempo;
	}
}

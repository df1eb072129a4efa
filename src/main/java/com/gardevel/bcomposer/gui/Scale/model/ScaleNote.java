/*
 * Mutable note in a scale: a note sound with an integer octave and a flag marking membership in a
 * rule. It also has public order and major fields that callers read and set directly.
 */
package com.gardevel.bcomposer.gui.Scale.model;

import com.gardevel.bcomposer.gui.Types.NoteSound;

public class ScaleNote {
    public int order;
    public boolean major;
    private NoteSound noteSound;
    private int octave;
    private boolean inRule;

    /**
     * Leaves noteSound null, so getNoteName throws NullPointerException until setSoundNote is
     * called.
     */
    public ScaleNote() {

    }

    public ScaleNote(NoteSound note, int octave) {
        this.noteSound = note;
        this.octave = octave;
        // The two-argument constructor always starts the note outside the rule.
        inRule = false;
    }

    public ScaleNote(NoteSound note, int octave, boolean inRule) {
        this.noteSound = note;
        this.octave = octave;
        this.inRule = inRule;
    }

    public void setSoundNote(NoteSound note) {
        this.noteSound = note;
    }

    /**
     * Returns the declared name of the NoteSound constant.
     */
    public String getNoteName() {
        return noteSound.name();
    }

    public NoteSound getSoundNote() {
        return noteSound;
    }

    public int getOctave() {
        return octave;
    }

    public void setOctave(int octave) {
        this.octave = octave;
    }

    public boolean isInRule() {
        return inRule;
    }

    public void setInRule(boolean inRule) {
        this.inRule = inRule;
    }
}

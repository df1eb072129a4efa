/*
 * Mutable holder that pairs a scale tone, a note sound and a grade. All three are set in the
 * constructor and can be replaced through setters, and the class has no logic of its own.
 */
package com.gardevel.bcomposer.gui.Scale.model;

import com.gardevel.bcomposer.gui.Types.Grade;
import com.gardevel.bcomposer.gui.Types.NoteSound;
import com.gardevel.bcomposer.gui.Types.ScaleTone;

public class RuleNote {
    private ScaleTone tone;
    private NoteSound sound;
    private Grade grado;

    public RuleNote(ScaleTone tone, NoteSound soundNote, Grade grado) {
        this.tone = tone;
        this.sound = soundNote;
        this.grado = grado;
    }

    public ScaleTone getTone() {

        return tone;
    }

    public void setTone(ScaleTone tone) {
        this.tone = tone;
    }

    public Grade getGrado() {
        return grado;
    }

    /**
     * The parameter is named note but is stored as the grade.
     */
    public void setGrado(Grade note) {
        this.grado = note;
    }

    public NoteSound getSound() {
        return sound;
    }

    public void setSound(NoteSound scaleSound) {
        this.sound = scaleSound;
    }
}

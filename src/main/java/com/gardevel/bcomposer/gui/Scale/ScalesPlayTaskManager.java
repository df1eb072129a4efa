/*
 * Plays one scale note through Pure Data as an AsyncTask: the image passed in is marked selected
 * before the work starts and unmarked when it ends, while the background step turns the
 * ScaleNote's sound and octave into a bang sent to a named Pd receiver. Flats and some sharps are
 * first mapped to an equivalent spelling, so the receiver names use only twelve note names. Each
 * instance can run once, as AsyncTask allows.
 */
package com.gardevel.bcomposer.gui.Scale;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.gardevel.bcomposer.gui.Scale.model.ScaleNote;
import com.gardevel.bcomposer.gui.Types.NoteSound;

import org.puredata.core.PdBase;

public class ScalesPlayTaskManager extends AsyncTask<Object, ScaleNote, String> {
    private ImageView view;
    public ScalesPlayTaskManager(ImageView majorImageView) {
        super();
        view = majorImageView;
    }

 /**
  * Runs on the UI thread before doInBackground, so the highlight is set before the bang is sent.
  */
 @Override
    protected void onPreExecute() {
        super.onPreExecute();
     view.setSelected(true);
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread after doInBackground; result is null here because doInBackground
        // returns null.
        super.onPostExecute(result);
        view.setSelected(false);
    }

    // Octaves 5 and 6 use receivers suffixed with "o" and "oo"
    public void playSingleNote(NoteSound sound, int octave) {
        // Example: Ds at octave 5 sends "playNoteDso", at octave 6 "playNoteDsoo", and at any
        // other octave plain "playNoteDs".
        if (octave == 5) {
            PdBase.sendBang("playNote" + sound.name() + "o");
        } else if (octave == 6) {
            PdBase.sendBang("playNote" + sound.name() + "oo");
        } else {
            PdBase.sendBang("playNote" + sound.name());
        }
    }
    @Override
    protected String doInBackground(Object... params) {
        // The first argument must be a ScaleNote; any further arguments are ignored.
        ScaleNote currentNote = (ScaleNote) params[0];
        NoteSound sound = currentNote.getSoundNote();
        int octave = currentNote.getOctave();
        // Flats send the sharp a semitone below their letter, so Eb sends Ds; Cb, Fb, Es and Bs
        // send B, E, F and C with the octave number left unchanged. A sound with no case sends
        // nothing.
        switch (sound) {
            case C:
                playSingleNote(NoteSound.C, octave);
                break;
            case Cs:
                playSingleNote(sound, octave);
                break;
            case Cb:
                playSingleNote(NoteSound.B, octave);
                break;
            case D:
                playSingleNote(sound, octave);
                break;
            case Ds:
                playSingleNote(sound, octave);
                break;
            case Db:
                playSingleNote(NoteSound.Cs, octave);
                break;
            case E:
                playSingleNote(sound, octave);
                break;
            case Es:
                playSingleNote(NoteSound.F, octave);
                break;
            case Eb:
                playSingleNote(NoteSound.Ds, octave);
                break;
            case F:
                playSingleNote(sound, octave);
                break;
            case Fs:
                playSingleNote(sound, octave);
                break;
            case Fb:
                playSingleNote(NoteSound.E, octave);
                break;
            case G:
                playSingleNote(sound, octave);
                break;
            case Gs:
                playSingleNote(sound, octave);
                break;
            case Gb:
                playSingleNote(NoteSound.Fs, octave);
                break;
            case A:
                playSingleNote(sound, octave);
                break;
            case As:
                playSingleNote(sound, octave);
                break;
            case Ab:
                playSingleNote(NoteSound.Gs, octave);
                break;
            case B:
                playSingleNote(sound, octave);
                break;
            case Bs:
                playSingleNote(NoteSound.C, octave);
                break;
            case Bb:
                playSingleNote(NoteSound.As, octave);
                break;
        }
        return null;
    }

}

/*
 * Builds the note layout for a chosen key: a 13-entry major array, a 13-entry relative-minor
 * array, and the key image shown on two ImageViews. getScaleConfiguration picks one hard-coded
 * case per key and writes the key image to both views. It then stores each array's first entry and
 * the arrays themselves in a new ScaleConfiguration. getResNoteIcon maps one ScaleNote to a
 * selector drawable by its spelling alone, and every spelling used in those arrays has a case
 * there. The class keeps no fields, so the two methods share no state and can be called in any
 * order.
 */
package com.gardevel.bcomposer.gui.Scale;

import android.widget.ImageView;

import com.gardevel.bcomposer.circleGUI.R;
import com.gardevel.bcomposer.gui.Scale.model.ScaleConfiguration;
import com.gardevel.bcomposer.gui.Scale.model.ScaleNote;
import com.gardevel.bcomposer.gui.Types.NoteSound;

/**
 * Stateless helper, so one instance can serve any number of calls and threads that pass their own
 * views.
 */
public class ScalesViewHelper {
	
	/**
	 * The boolean parameter is not read by the body, so the same configuration comes back for
	 * either value. Both ImageView arguments are dereferenced in every listed case, so they must
	 * be non-null. A null keyNote makes the enum switch throw NullPointerException before anything
	 * is changed.
	 */
	public ScaleConfiguration getScaleConfiguration(NoteSound keyNote, 
			boolean Major, ImageView majorKeyNote, ImageView minorKeyNote){
		
		// A fresh configuration per call; it is filled only after the switch, once both arrays are
		// known.
		ScaleConfiguration configuration = new ScaleConfiguration();
		
		// Both arrays start as null and get values only inside a matching case; the setters below
		// rely on that having happened.
		ScaleNote[] majorScale = null;
		ScaleNote[] minorScale = null;
		
		// Fifteen keys have cases. Each case has three steps: set both images, build the major
		// array, then build the minor array. Any other NoteSound value falls to default with the
		// arrays still null.
		switch (keyNote) {
		// Both arrays list a chromatic octave in semitone order, with 13 entries from tonic to
		// tonic. Entries built with true are the scale's own notes. For C major these sit at
		// indexes 0, 2, 4, 5, 7, 9, 11 and 12, giving C D E F G A B C. The two-argument entries
		// are the passing semitones between them.
		case C:
			// The minor view gets the same drawable as the major view, the major key's image, not
			// an image for the relative minor's tonic.
			majorKeyNote.setImageResource(R.drawable.c_key);
			minorKeyNote.setImageResource(R.drawable.c_key);
			
			// The major array runs from C4 to C5. The second constructor argument is the octave
			// number, which stays 4 throughout until the closing C.
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.C, 4 , true),
					new ScaleNote(NoteSound.Cs, 4),
					new ScaleNote(NoteSound.D, 4 , true),
					new ScaleNote(NoteSound.Ds, 4),
					new ScaleNote(NoteSound.E, 4 , true),
					new ScaleNote(NoteSound.F, 4 , true),
					new ScaleNote(NoteSound.Fs, 4),
					new ScaleNote(NoteSound.G, 4 , true),
					new ScaleNote(NoteSound.Gs, 4),
					new ScaleNote(NoteSound.A, 4 , true),
					new ScaleNote(NoteSound.As, 4),
					new ScaleNote(NoteSound.B, 4 , true),
					new ScaleNote(NoteSound.C, 5 , true),
			};
			
			// The minor array starts on the note at index 9 of the major array, here A, which is
			// the relative minor. Its true entries sit at indexes 0, 2, 3, 5, 7, 8, 10 and 12,
			// giving A B C D E F G A. The octave number steps from 4 to 5 at the C entry.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.A, 4 , true),
					new ScaleNote(NoteSound.As, 4),
					new ScaleNote(NoteSound.B, 4 , true),
					new ScaleNote(NoteSound.C, 5 , true),
					new ScaleNote(NoteSound.Cs, 5),
					new ScaleNote(NoteSound.D, 5 , true),
					new ScaleNote(NoteSound.Ds, 5),
					new ScaleNote(NoteSound.E, 5 , true),
					new ScaleNote(NoteSound.F, 5 , true),
					new ScaleNote(NoteSound.Fs, 5),
					new ScaleNote(NoteSound.G, 5 , true),
					new ScaleNote(NoteSound.Gs, 5),
					new ScaleNote(NoteSound.A, 5 , true),
					
			};
			
			break;
			
		// The sharp keys spell the scale with sharps. For C sharp, the scale notes at indexes 4
		// and 11 are spelled Es and Bs, so every letter name appears once among the true entries.
		case Cs:
			majorKeyNote.setImageResource(R.drawable.cs_key);
			minorKeyNote.setImageResource(R.drawable.cs_key);
			
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.Cs, 4 , true),
					new ScaleNote(NoteSound.D, 4),
					new ScaleNote(NoteSound.Ds, 4 , true),
					new ScaleNote(NoteSound.E, 4),
					new ScaleNote(NoteSound.Es, 4 , true),
					new ScaleNote(NoteSound.Fs, 4 , true),
					new ScaleNote(NoteSound.G, 4),
					new ScaleNote(NoteSound.Gs, 4 , true),
					new ScaleNote(NoteSound.A, 4),
					new ScaleNote(NoteSound.As, 4 , true),
					new ScaleNote(NoteSound.B, 4),
					new ScaleNote(NoteSound.Bs, 5 , true),
					new ScaleNote(NoteSound.Cs, 5 , true),
			};
			
			// The minor tonic As matches index 9 of the C sharp major array, following the same
			// relative-minor rule as the C case.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.As, 4 , true),
					new ScaleNote(NoteSound.B, 4),
					new ScaleNote(NoteSound.Bs, 5 , true),
					new ScaleNote(NoteSound.Cs, 5 , true),
					new ScaleNote(NoteSound.D, 5),
					new ScaleNote(NoteSound.Ds, 5 , true),
					new ScaleNote(NoteSound.E, 5),
					new ScaleNote(NoteSound.Es, 5 , true),
					new ScaleNote(NoteSound.Fs, 5 , true),
					new ScaleNote(NoteSound.G, 5),
					new ScaleNote(NoteSound.Gs, 5 , true),
					new ScaleNote(NoteSound.A, 5),
					new ScaleNote(NoteSound.As, 5 , true),
					
			};
			
			break;
			
		// C flat spells every scale note as a flat or a natural, using Fb at index 5 and Cb at
		// both ends. The octave number jumps from 4 to 5 at the first entry after the tonic.
		case Cb:
			majorKeyNote.setImageResource(R.drawable.cb_key);
			minorKeyNote.setImageResource(R.drawable.cb_key);
			
			// Only the tonic is written with octave 4. The remaining twelve entries, including the
			// closing Cb, carry octave 5.
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.Cb, 4 , true),
					new ScaleNote(NoteSound.C, 5),
					new ScaleNote(NoteSound.Db, 5 , true),
					new ScaleNote(NoteSound.D, 5),
					new ScaleNote(NoteSound.Eb, 5 , true),
					new ScaleNote(NoteSound.Fb, 5 , true),
					new ScaleNote(NoteSound.F, 5),
					new ScaleNote(NoteSound.Gb, 5 , true),
					new ScaleNote(NoteSound.G, 5),
					new ScaleNote(NoteSound.Ab, 5 , true),
					new ScaleNote(NoteSound.A, 5),
					new ScaleNote(NoteSound.Bb, 5 , true),
					new ScaleNote(NoteSound.Cb, 5 , true),
			};
			
			// The minor array starts at Ab5, the note at index 9 of the major array above. From
			// the C entry onward it moves to octave 6.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.Ab, 5 , true),
					new ScaleNote(NoteSound.A, 5),
					new ScaleNote(NoteSound.Bb, 5 , true),
					new ScaleNote(NoteSound.Cb, 5 , true),
					new ScaleNote(NoteSound.C, 6),
					new ScaleNote(NoteSound.Db, 6 , true),
					new ScaleNote(NoteSound.D, 6),
					new ScaleNote(NoteSound.Eb, 6 , true),
					new ScaleNote(NoteSound.Fb, 6 , true),
					new ScaleNote(NoteSound.F, 6),
					new ScaleNote(NoteSound.Gb, 6 , true),
					new ScaleNote(NoteSound.G, 6),
					new ScaleNote(NoteSound.Ab, 6 , true),
					
			};
			
			break;
		// D major: the true entries D E Fs G A B Cs D follow the same index pattern as C, shifted
		// to start on D.
		case D:
			majorKeyNote.setImageResource(R.drawable.d_key);
			minorKeyNote.setImageResource(R.drawable.d_key);
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.D, 4 , true),
					new ScaleNote(NoteSound.Ds, 4),
					new ScaleNote(NoteSound.E, 4 , true),
					new ScaleNote(NoteSound.F, 4),
					new ScaleNote(NoteSound.Fs, 4, true),
					new ScaleNote(NoteSound.G, 4, true),
					new ScaleNote(NoteSound.Gs, 4),
					new ScaleNote(NoteSound.A, 4, true),
					new ScaleNote(NoteSound.As, 4),
					new ScaleNote(NoteSound.B, 4, true),
					new ScaleNote(NoteSound.C, 5),
					new ScaleNote(NoteSound.Cs, 5, true),
					new ScaleNote(NoteSound.D, 5, true),
			};
			// The relative minor of D starts on B4, which is entry 9 of the D major array. The
			// octave number rises to 5 at the C entry.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.B, 4 , true),
					new ScaleNote(NoteSound.C, 5),
					new ScaleNote(NoteSound.Cs, 5, true),
					new ScaleNote(NoteSound.D, 5, true),
					new ScaleNote(NoteSound.Ds, 5),
					new ScaleNote(NoteSound.E, 5, true),
					new ScaleNote(NoteSound.F, 5),
					new ScaleNote(NoteSound.Fs, 5, true),
					new ScaleNote(NoteSound.G, 5, true),
					new ScaleNote(NoteSound.Gs, 5),
					new ScaleNote(NoteSound.A, 5, true),
					new ScaleNote(NoteSound.As, 5),
					new ScaleNote(NoteSound.B, 5, true),
			};
			
			break;
		// The flat keys use flat spellings for their passing semitones too, for example D and E
		// between Db and Eb.
		case Db:
			majorKeyNote.setImageResource(R.drawable.db_key);
			minorKeyNote.setImageResource(R.drawable.db_key);
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.Db, 4 , true),
					new ScaleNote(NoteSound.D, 4),
					new ScaleNote(NoteSound.Eb, 4 , true),
					new ScaleNote(NoteSound.E, 4),
					new ScaleNote(NoteSound.F, 4, true),
					new ScaleNote(NoteSound.Gb, 4, true),
					new ScaleNote(NoteSound.G, 4),
					new ScaleNote(NoteSound.Ab, 4, true),
					new ScaleNote(NoteSound.A, 4),
					new ScaleNote(NoteSound.Bb, 4, true),
					new ScaleNote(NoteSound.B, 4),
					new ScaleNote(NoteSound.C, 5, true),
					new ScaleNote(NoteSound.Db, 5, true),
			};
			// The relative minor starts on Bb4, index 9 of the Db major array, and rolls to octave
			// 5 at the C entry.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.Bb, 4 , true),
					new ScaleNote(NoteSound.B, 4),
					new ScaleNote(NoteSound.C, 5, true),
					new ScaleNote(NoteSound.Db, 5, true),
					new ScaleNote(NoteSound.D, 5),
					new ScaleNote(NoteSound.Eb, 5, true),
					new ScaleNote(NoteSound.E, 5),
					new ScaleNote(NoteSound.F, 5, true),
					new ScaleNote(NoteSound.Gb, 5, true),
					new ScaleNote(NoteSound.G, 5),
					new ScaleNote(NoteSound.Ab, 5, true),
					new ScaleNote(NoteSound.A, 5),
					new ScaleNote(NoteSound.Bb, 5, true),
			};
			break;
		// From E onward the major array crosses C at index 8, so that entry and the ones after it
		// carry octave 5.
		case E:
			majorKeyNote.setImageResource(R.drawable.e_key);
			minorKeyNote.setImageResource(R.drawable.e_key);
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.E, 4 , true),
					new ScaleNote(NoteSound.F, 4),
					new ScaleNote(NoteSound.Fs, 4 , true),
					new ScaleNote(NoteSound.G, 4),
					new ScaleNote(NoteSound.Gs, 4, true),
					new ScaleNote(NoteSound.A, 4, true),
					new ScaleNote(NoteSound.As, 4),
					new ScaleNote(NoteSound.B, 4, true),
					new ScaleNote(NoteSound.C, 5),
					new ScaleNote(NoteSound.Cs, 5, true),
					new ScaleNote(NoteSound.D, 5),
					new ScaleNote(NoteSound.Ds, 5, true),
					new ScaleNote(NoteSound.E, 5, true),
			};
			// C sharp minor starts at Cs5 and crosses C at index 11, which carries octave 6.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.Cs, 5 , true),
					new ScaleNote(NoteSound.D, 5),
					new ScaleNote(NoteSound.Ds, 5, true),
					new ScaleNote(NoteSound.E, 5, true),
					new ScaleNote(NoteSound.F, 5),
					new ScaleNote(NoteSound.Fs, 5, true),
					new ScaleNote(NoteSound.G, 5),
					new ScaleNote(NoteSound.Gs, 5, true),
					new ScaleNote(NoteSound.A, 5, true),
					new ScaleNote(NoteSound.As, 5),
					new ScaleNote(NoteSound.B, 5, true),
					new ScaleNote(NoteSound.C, 6),
					new ScaleNote(NoteSound.Cs, 6, true),
			};
			break;
		// In E flat, the passing semitones are spelled Gb and Db, matching the flat spelling of
		// the scale notes.
		case Eb:
			majorKeyNote.setImageResource(R.drawable.eb_key);
			minorKeyNote.setImageResource(R.drawable.eb_key);
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.Eb, 4 , true),
					new ScaleNote(NoteSound.E, 4),
					new ScaleNote(NoteSound.F, 4, true),
					new ScaleNote(NoteSound.Gb, 4),
					new ScaleNote(NoteSound.G, 4, true),
					new ScaleNote(NoteSound.Ab, 4, true),
					new ScaleNote(NoteSound.A, 4),
					new ScaleNote(NoteSound.Bb, 4, true),
					new ScaleNote(NoteSound.B, 4),
					new ScaleNote(NoteSound.C, 5, true),
					new ScaleNote(NoteSound.Db, 5),
					new ScaleNote(NoteSound.D, 5, true),
					new ScaleNote(NoteSound.Eb, 5, true),
			};
			// The minor array starts on C5, the same note as index 9 of the E flat major array.
			// Its final C moves to octave 6.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.C, 5 , true),
					new ScaleNote(NoteSound.Db, 5),
					new ScaleNote(NoteSound.D, 5, true),
					new ScaleNote(NoteSound.Eb, 5, true),
					new ScaleNote(NoteSound.E, 5),
					new ScaleNote(NoteSound.F, 5, true),
					new ScaleNote(NoteSound.Gb, 5),
					new ScaleNote(NoteSound.G, 5, true),
					new ScaleNote(NoteSound.Ab, 5, true),
					new ScaleNote(NoteSound.A, 5),
					new ScaleNote(NoteSound.Bb, 5, true),
					new ScaleNote(NoteSound.B, 5),
					new ScaleNote(NoteSound.C, 6, true),
			};
			break;
		// F major uses Bb as its fourth degree at index 5. Its passing semitones are spelled as
		// flats.
		case F:
			majorKeyNote.setImageResource(R.drawable.f_key);
			minorKeyNote.setImageResource(R.drawable.f_key);
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.F, 4 , true),
					new ScaleNote(NoteSound.Gb, 4),
					new ScaleNote(NoteSound.G, 4, true),
					new ScaleNote(NoteSound.Ab, 4),
					new ScaleNote(NoteSound.A, 4, true),
					new ScaleNote(NoteSound.Bb, 4, true),
					new ScaleNote(NoteSound.B, 4),
					new ScaleNote(NoteSound.C, 5, true),
					new ScaleNote(NoteSound.Db, 5),
					new ScaleNote(NoteSound.D, 5, true),
					new ScaleNote(NoteSound.Eb, 5),
					new ScaleNote(NoteSound.E, 5, true),
					new ScaleNote(NoteSound.F, 5, true),
			};
			// D minor runs from D5 to D6. The octave number changes at the C entry at index 10.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.D, 5 , true),
					new ScaleNote(NoteSound.Eb, 5),
					new ScaleNote(NoteSound.E, 5, true),
					new ScaleNote(NoteSound.F, 5, true),
					new ScaleNote(NoteSound.Gb, 5),
					new ScaleNote(NoteSound.G, 5, true),
					new ScaleNote(NoteSound.Ab, 5),
					new ScaleNote(NoteSound.A, 5, true),
					new ScaleNote(NoteSound.Bb, 5, true),
					new ScaleNote(NoteSound.B, 5),
					new ScaleNote(NoteSound.C, 6, true),
					new ScaleNote(NoteSound.Db, 6),
					new ScaleNote(NoteSound.D, 6, true),
			};
			break;
		// F sharp major needs Es at index 11 so that each letter name appears once among the true
		// entries.
		case Fs:
			
			majorKeyNote.setImageResource(R.drawable.fs_key);
			minorKeyNote.setImageResource(R.drawable.fs_key);
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.Fs, 4 , true),
					new ScaleNote(NoteSound.G, 4),
					new ScaleNote(NoteSound.Gs, 4, true),
					new ScaleNote(NoteSound.A, 4),
					new ScaleNote(NoteSound.As, 4, true),
					new ScaleNote(NoteSound.B, 4, true),
					new ScaleNote(NoteSound.C, 5),
					new ScaleNote(NoteSound.Cs, 5, true),
					new ScaleNote(NoteSound.D, 5),
					new ScaleNote(NoteSound.Ds, 5, true),
					new ScaleNote(NoteSound.E, 5),
					new ScaleNote(NoteSound.Es, 5, true),
					new ScaleNote(NoteSound.Fs, 5, true),
			};
			// D sharp minor starts at Ds5, index 9 of the F sharp major array. Es appears again at
			// index 2.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.Ds, 5 , true),
					new ScaleNote(NoteSound.E, 5),
					new ScaleNote(NoteSound.Es, 5, true),
					new ScaleNote(NoteSound.Fs, 5, true),
					new ScaleNote(NoteSound.G, 5),
					new ScaleNote(NoteSound.Gs, 5, true),
					new ScaleNote(NoteSound.A, 5),
					new ScaleNote(NoteSound.As, 5, true),
					new ScaleNote(NoteSound.B, 5, true),
					new ScaleNote(NoteSound.C, 6),
					new ScaleNote(NoteSound.Cs, 6, true),
					new ScaleNote(NoteSound.D, 6),
					new ScaleNote(NoteSound.Ds, 6, true),
			};
			break;
		// G major has a single sharp among its scale notes, Fs at index 11. The passing semitones
		// use sharps.
		case G:
			majorKeyNote.setImageResource(R.drawable.g_key);
			minorKeyNote.setImageResource(R.drawable.g_key);
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.G, 4 , true),
					new ScaleNote(NoteSound.Gs, 4),
					new ScaleNote(NoteSound.A, 4, true),
					new ScaleNote(NoteSound.As, 4),
					new ScaleNote(NoteSound.B, 4, true),
					new ScaleNote(NoteSound.C, 5, true),
					new ScaleNote(NoteSound.Cs, 5),
					new ScaleNote(NoteSound.D, 5, true),
					new ScaleNote(NoteSound.Ds, 5),
					new ScaleNote(NoteSound.E, 5, true),
					new ScaleNote(NoteSound.F, 5),
					new ScaleNote(NoteSound.Fs, 5, true),
					new ScaleNote(NoteSound.G, 5, true),
			};
			// E minor runs from E5 to E6, rolling to octave 6 at the C entry at index 8.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.E, 5 , true),
					new ScaleNote(NoteSound.F, 5),
					new ScaleNote(NoteSound.Fs, 5, true),
					new ScaleNote(NoteSound.G, 5, true),
					new ScaleNote(NoteSound.Gs, 5),
					new ScaleNote(NoteSound.A, 5, true),
					new ScaleNote(NoteSound.As, 5),
					new ScaleNote(NoteSound.B, 5, true),
					new ScaleNote(NoteSound.C, 6, true),
					new ScaleNote(NoteSound.Cs, 6),
					new ScaleNote(NoteSound.D, 6, true),
					new ScaleNote(NoteSound.Ds, 6),
					new ScaleNote(NoteSound.E, 6, true),
			};
			break;
		// G flat major spells its fourth degree Cb at index 5 and gives it octave 4. The following
		// C entry is octave 5.
		case Gb:
			majorKeyNote.setImageResource(R.drawable.gb_key);
			minorKeyNote.setImageResource(R.drawable.gb_key);
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.Gb, 4 , true),
					new ScaleNote(NoteSound.G, 4),
					new ScaleNote(NoteSound.Ab, 4, true),
					new ScaleNote(NoteSound.A, 4),
					new ScaleNote(NoteSound.Bb, 4, true),
					new ScaleNote(NoteSound.Cb, 4, true),
					new ScaleNote(NoteSound.C, 5),
					new ScaleNote(NoteSound.Db, 5, true),
					new ScaleNote(NoteSound.D, 5),
					new ScaleNote(NoteSound.Eb, 5, true),
					new ScaleNote(NoteSound.E, 5),
					new ScaleNote(NoteSound.F, 5, true),
					new ScaleNote(NoteSound.Gb, 5, true),
			};
			// E flat minor uses Cb at index 8 with octave 5, followed by C at octave 6.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.Eb, 5 , true),
					new ScaleNote(NoteSound.E, 5),
					new ScaleNote(NoteSound.F, 5, true),
					new ScaleNote(NoteSound.Gb, 5, true),
					new ScaleNote(NoteSound.G, 5),
					new ScaleNote(NoteSound.Ab, 5, true),
					new ScaleNote(NoteSound.A, 5),
					new ScaleNote(NoteSound.Bb, 5, true),
					new ScaleNote(NoteSound.Cb, 5, true),
					new ScaleNote(NoteSound.C, 6),
					new ScaleNote(NoteSound.Db, 6, true),
					new ScaleNote(NoteSound.D, 6),
					new ScaleNote(NoteSound.Eb, 6, true),
			};
			break;
		// A major starts at A4 and crosses C at index 3, so ten of its thirteen entries carry
		// octave 5.
		case A:
			majorKeyNote.setImageResource(R.drawable.a_key);
			minorKeyNote.setImageResource(R.drawable.a_key);
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.A, 4 , true),
					new ScaleNote(NoteSound.As, 4),
					new ScaleNote(NoteSound.B, 4, true),
					new ScaleNote(NoteSound.C, 5),
					new ScaleNote(NoteSound.Cs, 5, true),
					new ScaleNote(NoteSound.D, 5, true),
					new ScaleNote(NoteSound.Ds, 5),
					new ScaleNote(NoteSound.E, 5, true),
					new ScaleNote(NoteSound.F, 5),
					new ScaleNote(NoteSound.Fs, 5, true),
					new ScaleNote(NoteSound.G, 5),
					new ScaleNote(NoteSound.Gs, 5, true),
					new ScaleNote(NoteSound.A, 5, true),
			};
			// F sharp minor runs from Fs5 to Fs6. The octave number changes at the C entry at
			// index 6.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.Fs, 5 , true),
					new ScaleNote(NoteSound.G, 5),
					new ScaleNote(NoteSound.Gs, 5, true),
					new ScaleNote(NoteSound.A, 5, true),
					new ScaleNote(NoteSound.As, 5),
					new ScaleNote(NoteSound.B, 5, true),
					new ScaleNote(NoteSound.C, 6),
					new ScaleNote(NoteSound.Cs, 6, true),
					new ScaleNote(NoteSound.D, 6, true),
					new ScaleNote(NoteSound.Ds, 6),
					new ScaleNote(NoteSound.E, 6, true),
					new ScaleNote(NoteSound.F, 6),
					new ScaleNote(NoteSound.Fs, 6, true),
			};
			break;
		// A flat major spells the passing semitone at index 3 as Cb with octave 4. The next entry,
		// C, carries octave 5.
		case Ab:
			majorKeyNote.setImageResource(R.drawable.ab_key);
			minorKeyNote.setImageResource(R.drawable.ab_key);
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.Ab, 4 , true),
					new ScaleNote(NoteSound.A, 4),
					new ScaleNote(NoteSound.Bb, 4, true),
					new ScaleNote(NoteSound.Cb, 4),
					new ScaleNote(NoteSound.C, 5, true),
					new ScaleNote(NoteSound.Db, 5, true),
					new ScaleNote(NoteSound.D, 5),
					new ScaleNote(NoteSound.Eb, 5, true),
					new ScaleNote(NoteSound.E, 5),
					new ScaleNote(NoteSound.F, 5, true),
					new ScaleNote(NoteSound.Gb, 5),
					new ScaleNote(NoteSound.G, 5, true),
					new ScaleNote(NoteSound.Ab, 5, true),
			};
			// F minor spells its passing semitone at index 6 as Cb and its ninth entry C at octave
			// 6.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.F, 5 , true),
					new ScaleNote(NoteSound.Gb, 5),
					new ScaleNote(NoteSound.G, 5, true),
					new ScaleNote(NoteSound.Ab, 5, true),
					new ScaleNote(NoteSound.A, 5),
					new ScaleNote(NoteSound.Bb, 5, true),
					new ScaleNote(NoteSound.Cb, 5),
					new ScaleNote(NoteSound.C, 6, true),
					new ScaleNote(NoteSound.Db, 6, true),
					new ScaleNote(NoteSound.D, 6),
					new ScaleNote(NoteSound.Eb, 6, true),
					new ScaleNote(NoteSound.E, 6),
					new ScaleNote(NoteSound.F, 6, true),
			};
			break;
		// B major: every entry after the tonic is past C, so all twelve of them carry octave 5.
		case B:
			majorKeyNote.setImageResource(R.drawable.b_key);
			minorKeyNote.setImageResource(R.drawable.b_key);
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.B, 4 , true),
					new ScaleNote(NoteSound.C, 5),
					new ScaleNote(NoteSound.Cs, 5, true),
					new ScaleNote(NoteSound.D, 5),
					new ScaleNote(NoteSound.Ds, 5, true),
					new ScaleNote(NoteSound.E, 5, true),
					new ScaleNote(NoteSound.F, 5),
					new ScaleNote(NoteSound.Fs, 5, true),
					new ScaleNote(NoteSound.G, 5),
					new ScaleNote(NoteSound.Gs, 5, true),
					new ScaleNote(NoteSound.A, 5),
					new ScaleNote(NoteSound.As, 5, true),
					new ScaleNote(NoteSound.B, 5, true),
			};
			// G sharp minor starts at Gs5, index 9 of the B major array, and crosses into octave 6
			// at index 4.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.Gs, 5 , true),
					new ScaleNote(NoteSound.A, 5),
					new ScaleNote(NoteSound.As, 5, true),
					new ScaleNote(NoteSound.B, 5, true),
					new ScaleNote(NoteSound.C, 6),
					new ScaleNote(NoteSound.Cs, 6, true),
					new ScaleNote(NoteSound.D, 6),
					new ScaleNote(NoteSound.Ds, 6, true),
					new ScaleNote(NoteSound.E, 6, true),
					new ScaleNote(NoteSound.F, 6),
					new ScaleNote(NoteSound.Fs, 6, true),
					new ScaleNote(NoteSound.G, 6),
					new ScaleNote(NoteSound.Gs, 6, true),
			};
			break;
		// B flat major starts at Bb4, with C at index 2 already in octave 5.
		case Bb:
			majorKeyNote.setImageResource(R.drawable.bb_key);
			minorKeyNote.setImageResource(R.drawable.bb_key);
			majorScale = new ScaleNote[]{
					new ScaleNote(NoteSound.Bb, 4 , true),
					new ScaleNote(NoteSound.B, 4),
					new ScaleNote(NoteSound.C, 5, true),
					new ScaleNote(NoteSound.Db, 5),
					new ScaleNote(NoteSound.D, 5, true),
					new ScaleNote(NoteSound.Eb, 5, true),
					new ScaleNote(NoteSound.E, 5),
					new ScaleNote(NoteSound.F, 5, true),
					new ScaleNote(NoteSound.Gb, 5),
					new ScaleNote(NoteSound.G, 5, true),
					new ScaleNote(NoteSound.Ab, 5),
					new ScaleNote(NoteSound.A, 5, true),
					new ScaleNote(NoteSound.Bb, 5, true),
			};
			// G minor runs from G5 to G6. It crosses C at index 5, and its passing semitones are
			// spelled as flats.
			minorScale  = new ScaleNote[]{
					new ScaleNote(NoteSound.G, 5, true),
					new ScaleNote(NoteSound.Ab, 5),
					new ScaleNote(NoteSound.A, 5, true),
					new ScaleNote(NoteSound.Bb, 5, true),
					new ScaleNote(NoteSound.B, 5),
					new ScaleNote(NoteSound.C, 6, true),
					new ScaleNote(NoteSound.Db, 6),
					new ScaleNote(NoteSound.D, 6, true),
					new ScaleNote(NoteSound.Eb, 6, true),
					new ScaleNote(NoteSound.E, 6),
					new ScaleNote(NoteSound.F, 6, true),
					new ScaleNote(NoteSound.Gb, 6),
					new ScaleNote(NoteSound.G, 6, true),
			};
			break;
		// For a key with no case, such as Ds or Gs, both views keep their previous images and both
		// arrays stay null.
		default:
			break;
		}
		
		// Index 0 of each array is its tonic, so the major key and minor key are the first
		// entries. With arrays still null from the default branch, this line throws
		// NullPointerException.
		configuration.setMajorKey(majorScale[0]);
		configuration.setMinorKey(minorScale[0]);
		// The configuration receives the array references built above, after the two tonic
		// setters.
		configuration.setMajorScale(majorScale);
		configuration.setMinorScale(minorScale);

		// Only the views and the returned configuration are affected; the helper keeps nothing
		// from the call.
		return configuration;
	}
	
	/**
	 * Reads only getSoundNote from the given note, so the octave and the true/false flag do not
	 * change the result. For example, C4 and C5 both give the C selector. A null scaleNote, or a
	 * null sound note, throws NullPointerException.
	 */
	public int getResNoteIcon(ScaleNote scaleNote){
		
		// Holds 0 unless a case assigns a drawable id, so 0 is what comes back for a spelling not
		// listed below.
		int res = 0;

		// There are 21 cases: the seven letter names each as natural, sharp and flat. This covers
		// every spelling that getScaleConfiguration puts in its arrays, including Es, Bs, Fb and
		// Cb.
		switch (scaleNote.getSoundNote()) {
		case C:
			res =  R.drawable.c_selector;
			break;
		case Cs:
			res =  R.drawable.cs_selector;
			break;
		case Cb:
			res =  R.drawable.cb_selector;
			break;
		case D:
			res =  R.drawable.d_selector;
			break;
		case Ds:
			res =  R.drawable.ds_selector;
			break;
		case Db:
			res =  R.drawable.db_selector;
			break;
		case E:
			res =  R.drawable.e_selector;
			break;
		case Es:
			res =  R.drawable.es_selector;
			break;
		case Eb:
			res =  R.drawable.eb_selector;
			break;
		case F:
			res =  R.drawable.f_selector;
			break;
		case Fs:
			res =  R.drawable.fs_selector;
			break;
		case Fb:
			res =  R.drawable.fb_selector;
			break;
		case G:
			res =  R.drawable.g_selector;
			break;
		case Gs:
			res =  R.drawable.gs_selector;
			break;
		case Gb:
			res =  R.drawable.gb_selector;
			break;
		case A:
			res =  R.drawable.a_selector;
			break;
		case As:
			res =  R.drawable.as_selector;
			break;
		case Ab:
			res =  R.drawable.ab_selector;
			break;
		case B:
			res =  R.drawable.b_selector;
			break;
		case Bs:
			res =  R.drawable.bs_selector;
			break;
		case Bb:
			res =  R.drawable.bb_selector;
			break;
		// Any other NoteSound value leaves the result at 0.
		default:
			break;
		}
		
		// The caller gets either a selector drawable id from one of the cases or 0.
		return res;
		
	}
	

}

/*
 * Builds one window with the circleGUI controls, plays a scale note and saves a screenshot. The
 * window holds a 3/4 rhythm circle with every quarter selected and a navigation strip for it and a
 * 4/4 circle. Below them come a G-clef 4/4 sheet in G with four notes and a scale view. The first
 * major note of the scale is played, and the main looper is drained so the play task can finish.
 * Then the activity is saved under a fixed name.
 */
package com.gardevel.bcomposer.gui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardevel.bcomposer.gui.Rhythm.MusicCircleController;
import com.gardevel.bcomposer.gui.Rhythm.view.CircleView;
import com.gardevel.bcomposer.gui.Scale.ScaleView;
import com.gardevel.bcomposer.gui.Scale.ScalesPlayTaskManager;
import com.gardevel.bcomposer.gui.Scale.model.ScaleNote;
import com.gardevel.bcomposer.gui.Sheet.SheetController;
import com.gardevel.bcomposer.gui.Sheet.model.SheetNote;
import com.gardevel.bcomposer.gui.Sheet.view.SheetView;
import com.gardevel.bcomposer.gui.Types.Clave;
import com.gardevel.bcomposer.gui.Types.NoteSound;
import com.gardevel.bcomposer.gui.Types.Octave;
import com.gardevel.bcomposer.gui.Types.Signature;
import com.gardevel.bcomposer.gui.Types.TempoUnit;
import com.gardevel.bcomposer.metronome.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

/**
 * The README's example of the circleGUI controls: a rhythm circle, its navigation strip, a sheet
 * in G major and a scale view in one window, and one scale note played through Pd.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleGuiExample {

	@Test
	public void example() throws Exception {
		// Sends Robolectric's log output to standard out, so messages logged by the controls
		// appear in the run's output.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout window = new LinearLayout(activity);
		window.setOrientation(LinearLayout.VERTICAL);

		MusicCircleController circles = new MusicCircleController();
		CircleView circle = circles.circleConfiguration(activity, Signature.THREE_FOUR, "example", true);
		circle.selectAllNotes(TempoUnit.NEGRA, NoteSound.TICK, 0);
		ArrayList<CircleView> strip = new ArrayList<CircleView>();
		strip.add(circle);
		strip.add(circles.circleConfiguration(activity, Signature.FOUR_FOUR, "second", true));
		// Only the first circle is put in the window; the 4/4 circle exists only as the strip's
		// second entry.
		window.addView(circle, new LinearLayout.LayoutParams(480, 250));
		window.addView(circles.getNavigationCircles(activity, strip));

		SheetController sheets = new SheetController();
		SheetView sheet = sheets.configurarPartitura(activity, Clave.G, Signature.FOUR_FOUR);
		sheets.configurarArmadura(sheet, NoteSound.G);
		ArrayList<SheetNote> notes = new ArrayList<SheetNote>();
		notes.add(note(NoteSound.G, Octave.NORMAL, TempoUnit.NEGRA));
		notes.add(note(NoteSound.B, Octave.NORMAL, TempoUnit.CORCHEA));
		notes.add(note(NoteSound.E, Octave.NORMAL, TempoUnit.BLANCA));
		notes.add(note(NoteSound.D, Octave.MAJOR, TempoUnit.NEGRA));
		sheet.setSheetNotes(notes);
		window.addView(sheet, new LinearLayout.LayoutParams(480, 250));

		ScaleView scale = new ScaleView(activity, null);
		window.addView(scale);
		activity.setContentView(window);

		ImageView noteView = (ImageView) scale.findViewById(com.gardevel.bcomposer.circleGUI.R.id.major1);
		// With Runnable::run as executor the task's background step runs on this thread at once;
		// its completion is posted to the main looper, which the next line drains.
		new ScalesPlayTaskManager(noteView).executeOnExecutor(Runnable::run, new ScaleNote(NoteSound.C, 5));
		shadowOf(Looper.getMainLooper()).idle();

		// The printed summary names target/screens/circleGUI-example.png as where this image goes.
		Screens.save(activity, "circleGUI-example");
		System.out.println("3/4 circle with " + circle.negras.length + " quarter notes selected, a strip of "
				+ strip.size() + " circles, a G major sheet with " + notes.size() + " notes and the C major scale view"
				+ " -> target/screens/circleGUI-example.png");
	}

	/**
	 * Builds a sheet note through its setters from pitch, octave and duration.
	 */
	private static SheetNote note(NoteSound sound, Octave octave, TempoUnit tempo) {
		SheetNote note = new SheetNote();
		note.setSoundNote(sound);
		note.setOctave(octave);
		note.setTempo(tempo);
		return note;
	}
}

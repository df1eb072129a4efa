/*
 * Robolectric tests that build the circleGUI controls through their controllers and check
 * geometry, listener calls, drawn pixels and drawable ids. Rhythm circles are checked for ring
 * sizes per signature and for a fling that merges two eighths. The navigation strip is checked by
 * its drawn icons and the sheet by key-signature lines and note placement. The scale view is
 * checked by flings on its key, touches and selection, and scale playback by the messages sent to
 * Pd. CircleViewHelper is called directly for selection and fling pairing, and each test's views
 * live in a fresh activity from open().
 */
package com.gardevel.bcomposer.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.gardevel.bcomposer.circleGUI.R;
import com.gardevel.bcomposer.gui.Rhythm.MusicCircleController;
import com.gardevel.bcomposer.gui.Rhythm.listener.CircleListener;
import com.gardevel.bcomposer.gui.Rhythm.model.ArcView;
import com.gardevel.bcomposer.gui.Rhythm.view.CircleView;
import com.gardevel.bcomposer.gui.Rhythm.view.CircleViewHelper;
import com.gardevel.bcomposer.gui.Scale.ScaleView;
import com.gardevel.bcomposer.gui.Scale.ScalesPlayTaskManager;
import com.gardevel.bcomposer.gui.Scale.listener.ScaleNoteListener;
import com.gardevel.bcomposer.gui.Scale.model.ScaleNote;
import com.gardevel.bcomposer.gui.Sheet.SheetController;
import com.gardevel.bcomposer.gui.Sheet.model.SheetLine;
import com.gardevel.bcomposer.gui.Sheet.model.SheetNote;
import com.gardevel.bcomposer.gui.Sheet.view.SheetView;
import com.gardevel.bcomposer.gui.Types.Clave;
import com.gardevel.bcomposer.gui.Types.NoteSound;
import com.gardevel.bcomposer.gui.Types.Octave;
import com.gardevel.bcomposer.gui.Types.Signature;
import com.gardevel.bcomposer.gui.Types.TempoUnit;
import com.gardevel.bcomposer.metronome.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The circleGUI controls as their controllers build them, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleGuiTest {

	private Activity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Top-left pixel of the decoded drawable, the reference colour compared with rendered icons
	 * and note bodies.
	 */
	private int colourOf(int drawable) {
		return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
	}

	@Test
	public void eachSignatureGetsItsCircleAndAFlingJoinsTwoEighthsIntoAQuarter() {
		MusicCircleController controller = new MusicCircleController();
		// Rows are indexed by Signature.ordinal(), so any reordering or new constant must keep
		// this table in step. Each row gives quarters, eighths and semifusa slots, then how many
		// of those slots are metronome beats; the third row, for example, expects 4, 8, 64 and 4.
		int[][] rings = {{2, 4, 32, 2}, {3, 6, 48, 3}, {4, 8, 64, 4}, {5, 10, 80, 5}, {2, 6, 48, 2}, {3, 9, 72, 3}, {4, 12, 96, 4}};
		for (Signature signature : Signature.values()) {
			CircleView circle = controller.circleConfiguration(activity, signature, "c", true);
			int beats = 0;
			for (ArcView slot : circle.semifusas) {
				beats += slot.isMetronome ? 1 : 0;
			}
			assertArrayEquals(signature.name(), rings[signature.ordinal()],
					new int[] {circle.negras.length, circle.corcheas.length, circle.semifusas.length, beats});
		}

		// A fresh 4/4 circle whose listener only records flung notes.
		CircleView circle = controller.circleConfiguration(activity, Signature.FOUR_FOUR, "c", true);
		final List<ArcView> flung = new ArrayList<ArcView>();
		circle.setCircleListener(new CircleListener() {
			public void onSelectNote(ArcView note) {
			}

			public void onMoveNote(ArcView note) {
			}

			public void onFligNote(ArcView note) {
				flung.add(note);
			}
		});
		// The circle is drawn at 400 by 400 before any touch, and the touch points below are
		// computed afterwards from its slices' positions and diameters.
		Screens.draw(circle, 400, 400);
		ArcView third = circle.corcheas[2];
		// Flings from the middle of the third eighth to the middle of the fourth, inside the
		// eighths' ring down to the quarters.
		Touch.fling(circle, Touch.middleOf(third, circle.negras[0]), Touch.middleOf(circle.corcheas[3], circle.negras[0]));
		// The two neighbouring eighths come back as one quarter that starts where the third eighth
		// starts, sweeps 90 degrees, has order 2, and whose region now covers the middle of the
		// second quarter's ring.
		assertEquals(1, flung.size());
		assertEquals(TempoUnit.NEGRA, flung.get(0).tempoUnit);
		assertEquals(third.startAngle, flung.get(0).startAngle, 0.01);
		assertEquals(90, flung.get(0).sweepAngle, 0.01);
		assertEquals(2, flung.get(0).order);
		float[] quarter = Touch.middleOf(circle.negras[1], circle.blancas[0]);
		assertTrue(flung.get(0).arcRegion.contains((int) quarter[0], (int) quarter[1]));
	}

	@Test
	public void theNavigationStripDrawsOneIconPerCircle() {
		MusicCircleController controller = new MusicCircleController();
		ArrayList<CircleView> circles = new ArrayList<CircleView>();
		for (int i = 0; i < 3; i++) {
			// Three 2/4 circles, so the strip should draw exactly three icons.
			circles.add(controller.circleConfiguration(activity, Signature.TWO_FOUR, "c" + i, false));
		}
		View strip = controller.getNavigationCircles(activity, circles);
		Bitmap drawn = Screens.draw(strip, 300, 200);
		// Drawn at 300 by 200, the strip takes the full 300 width but measures only 50 high.
		assertEquals(300, strip.getMeasuredWidth());
		assertEquals(50, strip.getMeasuredHeight());
		// Icons repeat every 53 pixels: probes at x 25, 78 and 131 must show the icon colour, and
		// x 184, where a fourth would sit, must be fully transparent.
		int icon = colourOf(R.drawable.notes);
		assertEquals(icon, drawn.getPixel(25, 25));
		assertEquals(icon, drawn.getPixel(53 + 25, 25));
		assertEquals(icon, drawn.getPixel(106 + 25, 25));
		assertEquals(0, drawn.getPixel(159 + 25, 25));
	}

	/**
	 * Every note here is a half note, so the body drawable probed later is blanca_body.
	 */
	private static SheetNote note(NoteSound sound, Octave octave) {
		SheetNote note = new SheetNote();
		note.setSoundNote(sound);
		note.setOctave(octave);
		note.setTempo(TempoUnit.BLANCA);
		return note;
	}

	@Test
	public void theSheetSetsKeySignaturesAndDrawsNotesOnTheirLines() {
		SheetController controller = new SheetController();
		// Each configurarArmadura call reworks the same sheet and undoes the last key's
		// accidentals. After D marks the first centre line F sharp and the fourth C sharp, G keeps
		// F sharp but restores C on the fourth line, in the upper octave.
		SheetView sheet = controller.configurarPartitura(activity, Clave.G, Signature.FOUR_FOUR);
		controller.configurarArmadura(sheet, NoteSound.D);
		assertEquals(NoteSound.Fs, sheet.getCenterLines()[0].getNote());
		assertEquals(NoteSound.Cs, sheet.getCenterLines()[3].getNote());
		controller.configurarArmadura(sheet, NoteSound.G);
		assertEquals(NoteSound.Fs, sheet.getCenterLines()[0].getNote());
		assertEquals(NoteSound.C, sheet.getCenterLines()[3].getNote());
		assertEquals(Octave.MAJOR, sheet.getCenterLines()[3].getOctave());
		// C sharp reaches the upper lines, marking the first A sharp; F then sets the first centre
		// line back to F while keeping that A sharp, and F sharp makes the second centre line E
		// sharp.
		controller.configurarArmadura(sheet, NoteSound.Cs);
		assertEquals(NoteSound.As, sheet.getUpLines()[0].getNote());
		assertEquals(Octave.NORMAL, sheet.getUpLines()[0].getOctave());
		controller.configurarArmadura(sheet, NoteSound.F);
		assertEquals(NoteSound.F, sheet.getCenterLines()[0].getNote());
		assertEquals(NoteSound.As, sheet.getUpLines()[0].getNote());
		controller.configurarArmadura(sheet, NoteSound.Fs);
		assertEquals(NoteSound.Es, sheet.getCenterLines()[1].getNote());
		assertEquals(NoteSound.As, sheet.getUpLines()[0].getNote());

		// Back to C with no accidentals, then a G, a lower-octave G and an A, all half notes.
		controller.configurarArmadura(sheet, NoteSound.C);
		sheet.setSheetNotes(new ArrayList<SheetNote>(Arrays.asList(
				note(NoteSound.G, Octave.NORMAL), note(NoteSound.G, Octave.MINOR), note(NoteSound.A, Octave.NORMAL))));
		Bitmap drawn = Screens.draw(sheet, 480, 390);
		SheetLine g = sheet.getCenterLines()[6];
		SheetLine a = sheet.getCenterLines()[5];
		// Neighbouring centre lines sit 30 pixels apart at this size; each probe is half a space
		// below a line's start, at 100, 100 plus three spaces or 100 plus six spaces along it.
		int space = (int) (g.getStartPoint().y - a.getStartPoint().y);
		assertEquals(30, space);
		int body = colourOf(R.drawable.blanca_body);
		// A note body is expected on the G line at the first position and on the A line three
		// spaces on, but not on the A line six spaces on.
		assertEquals(body, drawn.getPixel((int) g.getStartPoint().x + 100, (int) g.getStartPoint().y + space / 2));
		assertEquals(body, drawn.getPixel((int) a.getStartPoint().x + 100 + 3 * space, (int) a.getStartPoint().y + space / 2));
		assertTrue(body != drawn.getPixel((int) a.getStartPoint().x + 100 + 6 * space, (int) a.getStartPoint().y + space / 2));
	}

	@Test
	public void theScaleViewMovesAroundTheCircleOfFifthsAndReportsTouchedNotes() {
		// The scale view is built without attributes, with a listener that records touched notes
		// and counts key changes.
		ScaleView scale = new ScaleView(activity, null);
		final List<ScaleNote> touched = new ArrayList<ScaleNote>();
		final int[] keyChanges = {0};
		scale.setScaleNotelistener(new ScaleNoteListener() {
			public void onScaleNoteSelected(ScaleNote note) {
				touched.add(note);
			}

			public void onScaleKeyChange() {
				keyChanges[0]++;
			}
		});
		// In its first state the key image is C, the major row starts C, C sharp and ends on C at
		// the thirteenth image, and the minor row starts on A.
		assertEquals(R.drawable.c_key, Screens.resourceOf(scale, R.id.majorScaleKey));
		assertEquals(R.drawable.c_selector, Screens.resourceOf(scale, R.id.major1));
		assertEquals(R.drawable.cs_selector, Screens.resourceOf(scale, R.id.major2));
		assertEquals(R.drawable.c_selector, Screens.resourceOf(scale, R.id.major13));
		assertEquals(R.drawable.a_selector, Screens.resourceOf(scale, R.id.minor1));

		View key = scale.findViewById(R.id.majorScaleKey);
		float[] right = {40, 20};
		float[] left = {0, 20};
		// A right-to-left fling on the key moves to G major with E on the minor row and reports
		// one key change; two left-to-right flings then step past C to F major with D minor.
		Touch.fling(key, right, left);
		assertEquals(R.drawable.g_key, Screens.resourceOf(scale, R.id.minorScaleKey));
		assertEquals(R.drawable.g_selector, Screens.resourceOf(scale, R.id.major1));
		assertEquals(R.drawable.e_selector, Screens.resourceOf(scale, R.id.minor1));
		assertEquals(1, keyChanges[0]);
		Touch.fling(key, left, right);
		Touch.fling(key, left, right);
		assertEquals(R.drawable.f_selector, Screens.resourceOf(scale, R.id.major1));
		assertEquals(R.drawable.d_selector, Screens.resourceOf(scale, R.id.minor1));

		// Configuration 14 shows C sharp as the first major note; a right-to-left fling from it
		// wraps to configuration 0, C flat with A flat minor, and the opposite fling wraps back to
		// 14.
		scale.setCurrentConfiguration(14);
		assertEquals(R.drawable.cs_selector, Screens.resourceOf(scale, R.id.major1));
		Touch.fling(key, right, left);
		assertEquals(0, scale.getCurrentScale());
		assertEquals(R.drawable.cb_selector, Screens.resourceOf(scale, R.id.major1));
		assertEquals(R.drawable.ab_selector, Screens.resourceOf(scale, R.id.minor1));
		Touch.fling(key, left, right);
		assertEquals(14, scale.getCurrentScale());

		// A down event on the third major image, still in configuration 14, reports D sharp with
		// zero-based order 2 in the major row.
		scale.findViewById(R.id.major3).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(NoteSound.Ds, touched.get(0).getSoundNote());
		assertEquals(2, touched.get(0).order);
		assertTrue(touched.get(0).major);

		ImageView third = (ImageView) scale.findViewById(R.id.major3);
		// selectNoteState uses the same zero-based index, so 2 selects the third image and draws
		// its ds_sel drawable; the call with 0 and false leaves it unselected on its plain
		// drawable.
		scale.selectNoteState(2, true);
		assertTrue(third.isSelected());
		assertEquals(colourOf(R.drawable.ds_sel), Screens.draw(third, 28, 28).getPixel(1, 1));
		scale.selectNoteState(0, false);
		assertFalse(third.isSelected());
		assertEquals(colourOf(R.drawable.ds), Screens.draw(third, 28, 28).getPixel(1, 1));
	}

	@Test
	public void scaleNotesArePlayedOnTheirSharpOrNaturalReceiverWithTheOctaveSuffix() {
		// Each play task runs synchronously through Runnable::run; the image stays selected until
		// the main looper runs the posted completion.
		ImageView view = new ImageView(activity);
		ScaleNote[] notes = {new ScaleNote(NoteSound.Cb, 4), new ScaleNote(NoteSound.Db, 5), new ScaleNote(NoteSound.Bs, 6),
				new ScaleNote(NoteSound.Bb, 4), new ScaleNote(NoteSound.E, 5)};
		for (ScaleNote note : notes) {
			new ScalesPlayTaskManager(view).executeOnExecutor(Runnable::run, note);
			assertTrue(view.isSelected());
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(view.isSelected());
		}
		// The receiver names show the mapping: C flat plays B, D flat C sharp, B flat A sharp and
		// B sharp C. Octave 4 adds no suffix, 5 adds o and 6 adds oo.
		assertEquals(Arrays.asList("playNoteB bang", "playNoteCso bang", "playNoteCoo bang", "playNoteAs bang", "playNoteEo bang"),
				Screens.sentToPd());
	}

	@Test
	public void selectingANoteTogglesItAndDropsTheNotesItOverlaps() {
		// The helper is used without any view: four quarters and eight eighths around the same
		// centre at size 200, with all quarters selected.
		CircleViewHelper helper = new CircleViewHelper();
		PointF center = new PointF(100, 100);
		ArcView[] negras = helper.notasConfiguration(4, center, 200, TempoUnit.NEGRA, "Negra");
		ArcView[] corcheas = helper.notasConfiguration(8, center, 200, TempoUnit.CORCHEA, "Corchea");
		ArrayList<ArcView> selected = new ArrayList<ArcView>(Arrays.asList(negras));

		// Adding the second eighth drops the first quarter, the only one it overlaps, and appends
		// the eighth; adding it again removes it but does not bring the quarter back.
		helper.addSelectNota(selected, corcheas[1]);
		assertEquals(Arrays.asList(negras[1], negras[2], negras[3], corcheas[1]), selected);
		helper.addSelectNota(selected, corcheas[1]);
		assertEquals(Arrays.asList(negras[1], negras[2], negras[3]), selected);
		// A separately built third quarter is matched against the selected one and removes it
		// instead of being added, so matching does not depend on the same instance.
		helper.addSelectNota(selected, helper.notasConfiguration(4, center, 200, TempoUnit.NEGRA, "Negra")[2]);
		assertEquals(Arrays.asList(negras[1], negras[3]), selected);

		// A half built by flingCreationNota from the second and third quarters at size 150 drops
		// the second quarter it overlaps and is appended after the fourth.
		ArcView half = helper.flingCreationNota(2, new ArcView[] {negras[1], negras[2]}, center, TempoUnit.BLANCA, 150);
		helper.addSelectNota(selected, half);
		assertEquals(Arrays.asList(negras[3], half), selected);
	}

	@Test
	public void aFlingPairsOnlyNeighbouringSlices() {
		CircleViewHelper helper = new CircleViewHelper();
		ArcView[] negras = helper.notasConfiguration(4, new PointF(100, 100), 200, TempoUnit.NEGRA, "Negra");
		// The probe points are the middles of the four quarters' ring, inside down to a whole-note
		// ring of size 40.
		ArcView[] inner = helper.notasConfiguration(1, new PointF(100, 100), 40, TempoUnit.REDONDA, "Redonda");
		float[][] points = new float[4][];
		for (int i = 0; i < 4; i++) {
			points[i] = Touch.middleOf(negras[i], inner[0]);
		}
		// A fling from the third quarter to the second returns the pair in fling order; one from
		// the second to the fourth skips a slice and returns null.
		ArcView[] pair = helper.flingSelectionNotas(negras, (int) points[2][0], (int) points[2][1], (int) points[1][0], (int) points[1][1]);
		assertArrayEquals(new ArcView[] {negras[2], negras[1]}, pair);
		assertNull(helper.flingSelectionNotas(negras, (int) points[1][0], (int) points[1][1], (int) points[3][0], (int) points[3][1]));
	}
}

/*
 * Robolectric tests of the metronome screen, observed through the score file it writes, the
 * messages recorded by Screens.sentToPd, its tempo text and the drawables on its buttons.
 * Signature and tempo-unit choices rebuild the circle and the score, and tempo buttons change the
 * beat length sent to the Pd patch. Taps set accents in the score, and play and stop send the
 * patch's score commands. Each test starts from a freshly set-up activity.
 */
package com.gardevel.bcomposer.metronome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gardevel.bcomposer.gui.Touch;
import com.gardevel.bcomposer.gui.Rhythm.view.CircleView;
import com.gardevel.bcomposer.metronome.activity.MetronomeCircleActivity;
import com.gardevel.bcomposer.metronome.activity.NavigationTourActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.puredata.core.PdBase;
import org.puredata.core.PdReceiver;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** The metronome screen: score, tempo, dialogs, accents, play, volume and menu. */
@RunWith(RobolectricTestRunner.class)
public class MetronomeActivityTest {

	private MetronomeCircleActivity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(MetronomeCircleActivity.class).setup().get();
	}

	/**
	 * Reads score.txt from the activity's files directory; in the expected strings each line
	 * starts with a time step in milliseconds, 500 per beat at 120 bpm, and the last line is the
	 * end event.
	 */
	private String score() throws Exception {
		return new String(Files.readAllBytes(new File(activity.getFilesDir(), "score.txt").toPath()), StandardCharsets.UTF_8);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private int resourceOf(int id) {
		return Screens.resourceOf(activity.getWindow().getDecorView(), id);
	}

	/**
	 * The circle is the only child of metronomeContainer and is replaced when the signature
	 * changes, so it is fetched anew each time.
	 */
	private CircleView circle() {
		return (CircleView) ((ViewGroup) activity.findViewById(R.id.metronomeContainer)).getChildAt(0);
	}

	/**
	 * Opens a list dialog through its button and clicks the item at that index in the newest
	 * AlertDialog.
	 */
	private void chooseInDialog(int button, int item) {
		click(button);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	private String tempo() {
		return ((TextView) activity.findViewById(R.id.tempoText)).getText().toString();
	}

	@Test
	public void opensInFourFourWithQuarterNotesAt120AndOpensThePatch() throws Exception {
		// At 120 bpm a beat lasts 60000 / 120 = 500 ms, the step on each of the four 4/4 note
		// lines.
		assertEquals("120 bpm", tempo());
		assertEquals("0 nota 0 0 2 0.3 500;\n500 nota 0 1 1 0.3 500;\n500 nota 0 2 1 0.3 500;\n"
				+ "500 nota 0 3 1 0.3 500;\n500 end 0 ;\n", score());
		File patch = new File(activity.getFilesDir(), "metronome.pd");
		assertTrue(new String(Files.readAllBytes(patch.toPath()), StandardCharsets.UTF_8).contains("r playScore"));
		List<String> sent = Screens.sentToPd();
		assertTrue(sent.contains("openPatch " + patch.getAbsolutePath()));
		// The beat length must reach Pd after the openPatch message.
		assertTrue(sent.indexOf("metronome 500.0") > sent.indexOf("openPatch " + patch.getAbsolutePath()));
		assertTrue(sent.contains("signature 4.0"));
		assertTrue(sent.contains("subscribe endPlay"));
	}

	@Test
	public void tempoStepsAreHeldBetween20And400() throws Exception {
		// Minus and plus step 1 bpm and the b buttons 10, each sending the beat length 60000 /
		// bpm; at 130 bpm the score uses 60000 / 130 = 461.5, written as 461.
		click(R.id.minusButton);
		assertEquals("119 bpm", tempo());
		assertTrue(Screens.sentToPd().contains("metronome " + (60000.0f / 119)));
		click(R.id.plusButton);
		click(R.id.bplusButton);
		assertEquals("130 bpm", tempo());
		assertTrue(score().startsWith("0 nota 0 0 2 0.3 461;\n461 nota"));
		// Thirty more steps of 10 would pass 400, yet the tempo stays capped: a further plus still
		// shows 400 and sends 150 ms. Forty steps down and a minus stop at 20, sending 3000 ms.
		for (int i = 0; i < 30; i++) {
			click(R.id.bplusButton);
		}
		click(R.id.plusButton);
		assertEquals("400 bpm", tempo());
		assertTrue(Screens.sentToPd().contains("metronome 150.0"));
		for (int i = 0; i < 40; i++) {
			click(R.id.bminusButton);
		}
		click(R.id.minusButton);
		assertEquals("20 bpm", tempo());
		assertTrue(Screens.sentToPd().contains("metronome 3000.0"));
	}

	@Test
	public void eachSignatureRebuildsCircleIconsAndScore() throws Exception {
		// Dialog items 0 to 5 are 2/4, 3/4, 4/4, 6/8, 9/8 and 12/8. The three compound ones count
		// dotted quarters as beats and switch both tempo drawables to dotted versions, and each
		// sends its numerator as the signature.
		int[] beats = {2, 3, 4, 2, 3, 4};
		int[] icons = {R.drawable.compas_two_four, R.drawable.compas_three_four, R.drawable.compas_four_four,
				R.drawable.compas_six_eight, R.drawable.compas_nine_eight, R.drawable.compas_tweelve_eight};
		int[] units = {2, 3, 4, 6, 9, 12};
		for (int i = 0; i < 6; i++) {
			CircleView before = circle();
			chooseInDialog(R.id.signatureButton, i);
			assertTrue(circle() != before);
			assertEquals(1, ((ViewGroup) circle().getParent()).getChildCount());
			assertEquals(beats[i], circle().negras.length);
			assertEquals(icons[i], resourceOf(R.id.signatureButton));
			boolean compound = i >= 3;
			assertEquals(compound ? R.drawable.negra_puntillo : R.drawable.negra, resourceOf(R.id.tempoIcon));
			assertEquals(compound ? R.drawable.negra_puntillo_unit : R.drawable.negra_unit, resourceOf(R.id.tempoButton));
			assertTrue(Screens.sentToPd().contains("signature " + (float) units[i]));
			// A beat lasts 500 ms at 120 bpm, the dotted quarter of 6/8, 9/8 and 12/8 too.
			String score = score();
			// Counting ' nota ' gives the number of note lines, one per beat here.
			assertEquals(beats[i], score.split(" nota ", -1).length - 1);
			assertTrue(score, score.endsWith("0.3 500;\n500 end 0 ;\n"));
		}
		// After 12/8 the patch's beat is an eighth: with the dotted quarter at 500 ms, an eighth
		// lasts 500 / 3 ms, which is 60000 / 360.
		assertTrue(Screens.sentToPd().contains("metronome " + (60000.0f / 360)));
	}

	@Test
	public void tempoUnitReselectsTheNotesFromThePlainOrDottedList() throws Exception {
		// In 4/4, item 1 switches to eighths, giving eight note lines of 250 ms, half the 500 ms
		// beat, and the score is rewound.
		chooseInDialog(R.id.tempoButton, 1);
		assertEquals(R.drawable.negra_corchea, resourceOf(R.id.tempoIcon));
		assertEquals(R.drawable.corchea_unit, resourceOf(R.id.tempoButton));
		assertEquals(8, score().split(" nota ", -1).length - 1);
		assertTrue(score().startsWith("0 nota 0 0 2 0.3 250;\n250 nota 0 1 1 0.3 250;\n"));
		assertTrue(Screens.sentToPd().contains("rewindScore bang"));

		// Item 4 selects semifusas, giving 64 note lines, one for each semifusa slot of a 4/4
		// circle.
		chooseInDialog(R.id.tempoButton, 4);
		assertEquals(R.drawable.semifusa_unit, resourceOf(R.id.tempoButton));
		assertEquals(64, score().split(" nota ", -1).length - 1);

		// In 6/8 the dialog lists other choices: item 2 gives semicorcheas with 12 notes, and item
		// 0, labelled Dotted quarter note, returns to two dotted-quarter beats.
		chooseInDialog(R.id.signatureButton, 3);
		chooseInDialog(R.id.tempoButton, 2);
		assertEquals(R.drawable.semicorchea_unit, resourceOf(R.id.tempoButton));
		assertEquals(12, score().split(" nota ", -1).length - 1);
		chooseInDialog(R.id.tempoButton, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Dotted quarter note", shadowOf(dialog).getItems()[0].toString());
		assertEquals(R.drawable.negra_puntillo, resourceOf(R.id.tempoIcon));
		assertEquals(R.drawable.negra_puntillo_unit, resourceOf(R.id.tempoButton));
		assertEquals(2, score().split(" nota ", -1).length - 1);
	}

	/**
	 * Taps the middle of a quarter's ring, between the quarters and the halves.
	 */
	private void tapQuarter(int index) {
		Touch.tap(circle(), Touch.middleOf(circle().negras[index], circle().blancas[0]));
	}

	@Test
	public void aTapOnANoteTogglesItsAccent() throws Exception {
		// The first tap on the second quarter sets its accent, writing 1.0 in place of 0.3 on its
		// line; the second tap returns it to 0.3.
		tapQuarter(1);
		assertTrue(circle().negras[1].acento);
		assertTrue(score().contains("500 nota 0 1 1 1.0 500;\n"));
		tapQuarter(1);
		assertTrue(score().startsWith("0 nota 0 0 2 0.3 500;\n500 nota 0 1 1 0.3 500;\n"));
	}

	@Test
	public void notesTakenOutOfTheCircleBecomeRestSlots() throws Exception {
		// Deselecting the third quarter turns its 500 ms into 16 rest lines for semifusa slots 32
		// to 47, the slots under that quarter. Each rest step is 500 / 16 = 31.25, written as 31,
		// and the first rest waits the full 500 after the second quarter; the tap gives the first
		// quarter the 1.0 accent.
		circle().selecNote(circle().selectNotas.get(2));
		tapQuarter(0);
		String score = score();
		assertTrue(score, score.startsWith("0 nota 0 0 2 1.0 500;\n500 nota 0 1 1 0.3 500;\n500 silencio 0 32 ;\n31 silencio 0 33 ;\n"));
		assertEquals(16, score.split(" silencio ", -1).length - 1);
		assertTrue(score, score.endsWith("31 silencio 0 47 ;\n31 nota 0 18 1 0.3 500;\n500 end 0 ;\n"));
	}

	@Test
	public void playAndStopDriveTheScoreInThePatch() {
		// Play shows the stop drawable and its last two messages are loadScore then playScore; a
		// second press shows play again and sends rewindScore.
		click(R.id.playButton);
		assertEquals(R.drawable.stop_red, resourceOf(R.id.playButton));
		List<String> sent = Screens.sentToPd();
		assertEquals("playScore bang", sent.get(sent.size() - 1));
		assertEquals("loadScore bang", sent.get(sent.size() - 2));
		click(R.id.playButton);
		assertEquals(R.drawable.play, resourceOf(R.id.playButton));
		sent = Screens.sentToPd();
		assertEquals("rewindScore bang", sent.get(sent.size() - 1));
	}

	@Test
	public void theEndOfTheScoreReachesTheMainThreadAndPlaysItAgain() throws Exception {
		// Reads PdBase's static receiver field by reflection to reach the receiver set while the
		// activity started.
		Field receiver = PdBase.class.getDeclaredField("receiver");
		receiver.setAccessible(true);
		final PdReceiver patch = (PdReceiver) receiver.get(null);
		click(R.id.playButton);
		int sent = Screens.sentToPd().size();
		// endPlay arrives on another thread, as it would from audio; nothing is sent until the
		// main looper runs, then the score is loaded and played again.
		Thread audio = new Thread(() -> patch.receiveList("endPlay"));
		audio.start();
		audio.join();
		assertEquals(sent, Screens.sentToPd().size());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("loadScore bang", "playScore bang"), Screens.sentToPd().subList(sent, sent + 2));
	}

	@Test
	public void theVolumeBarAndTheMuteButtonSetTheMusicVolume() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		SeekBar bar = (SeekBar) activity.findViewById(R.id.volumenBar);
		// The bar's maximum is the music stream's maximum and moving it sets the stream volume;
		// mute sets 0, and unmute restores half the maximum rather than the earlier 3.
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		assertEquals(max, bar.getMax());
		bar.setProgress(3);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		click(R.id.soundButton);
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.no_sound, resourceOf(R.id.soundButton));
		click(R.id.soundButton);
		assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(R.drawable.sound, resourceOf(R.id.soundButton));
	}

	@Test
	public void theMenuOpensTheTourAndTheStorePage() {
		// The tour item starts the tour again, and the rate item starts an ACTION_VIEW intent for
		// the app's store listing.
		shadowOf(activity).clickMenuItem(R.id.itemTour);
		assertEquals(NavigationTourActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(R.id.itemRate);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.gardevel.bcomposer.metronome", rate.getDataString());
	}
}

/*
 * Follows the start screens and the tour in Robolectric, checking which activity each one starts
 * next and whether it finishes. The logo screen leads to the splash. The splash opens the tour
 * until the tour-finished flag is saved in MetronomeApplication.preferences, and opens the
 * metronome once it is. The tour's Next and Back buttons move a three-page pager, and finishing it
 * saves that flag and opens the metronome.
 */
package com.gardevel.bcomposer.metronome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gardevel.bcomposer.metronome.activity.MetronomeCircleActivity;
import com.gardevel.bcomposer.metronome.activity.NavigationTourActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start routing and the tour. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

	/**
	 * The intent this activity last started, as recorded by its Robolectric shadow.
	 */
	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * The saved tour flag, read as false when it has never been written.
	 */
	private static boolean tourFinished() {
		return MetronomeApplication.preferences.getBoolean(MetronomeApplication.isTourFinishSP, false);
	}

	@Test
	public void firstRunGoesFromLogoToSplashToTour() {
		// Resolves the launcher intent from the manifest, the way the system does when the app is
		// opened.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.gardevel.bcomposer.metronome");
		assertEquals(SplashOMBScreenActivity.class.getName(), launch.getComponent().getClassName());
		Activity logo = Robolectric.buildActivity(SplashOMBScreenActivity.class, launch).setup().get();
		Intent splashIntent = next(logo);
		assertEquals(SplashScreenActivity.class.getName(), splashIntent.getComponent().getClassName());
		assertTrue(logo.isFinishing());

		Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, splashIntent).setup().get();
		assertEquals("Version: 1.0", ((TextView) splash.findViewById(R.id.version)).getText().toString());
		assertEquals(NavigationTourActivity.class.getName(), next(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashOpensTheMetronomeOnceTheTourIsFinished() {
		// Pressing back on the tour marks it finished, which is enough for the splash to skip the
		// tour.
		Robolectric.buildActivity(NavigationTourActivity.class).setup().get().onBackPressed();
		assertTrue(tourFinished());
		Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		assertEquals(MetronomeCircleActivity.class.getName(), next(splash).getComponent().getClassName());
	}

	@Test
	public void nextWalksTheTourAndFinishOpensTheMetronome() {
		NavigationTourActivity tour = Robolectric.buildActivity(NavigationTourActivity.class).setup().get();
		ViewPager pager = (ViewPager) tour.findViewById(R.id.tourGallery);
		Button next = (Button) tour.findViewById(R.id.buttonFinishTour);
		Button back = (Button) tour.findViewById(R.id.buttonBack);
		assertEquals(3, pager.getAdapter().getCount());
		// On the first page Back is hidden.
		assertEquals(View.INVISIBLE, back.getVisibility());

		// Next advances a page and shows Finish on the last one; two Backs return to the first
		// page without saving the tour flag.
		next.performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals("Next", next.getText().toString());
		next.performClick();
		assertEquals(2, pager.getCurrentItem());
		assertEquals("Finish", next.getText().toString());

		back.performClick();
		back.performClick();
		assertEquals(0, pager.getCurrentItem());
		assertEquals(View.INVISIBLE, back.getVisibility());
		assertFalse(tourFinished());

		// From the first page, the third Next is pressed on the last page: it saves the flag,
		// opens the metronome with CLEAR_TOP and finishes the tour.
		next.performClick();
		next.performClick();
		next.performClick();
		assertTrue(tourFinished());
		Intent metronome = next(tour);
		assertEquals(MetronomeCircleActivity.class.getName(), metronome.getComponent().getClassName());
		assertTrue((metronome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(tour.isFinishing());
	}
}

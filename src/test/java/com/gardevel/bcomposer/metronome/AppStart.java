package com.gardevel.bcomposer.metronome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: launches the app as Android does, from the manifest's MAIN/LAUNCHER
 * activity, and follows each activity that the last one started. Prints each screen's class and
 * texts and saves it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Follows the chain until an activity starts nothing; n numbers the saved screens in
		// order.
		for (int n = 1; intent != null; n++) {
			// Fails at once if the started component is not an Activity.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			String name = n + "-" + type.getSimpleName();
			Screens.save(activity, name);
			System.out.println(type.getName() + " shows " + Screens.texts(activity.getWindow().getDecorView())
					+ " -> target/screens/" + name + ".png");
			// Takes the next started intent from the queue; null ends the loop.
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}
}

package com.gardevel.bcomposer.metronome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared by the start, the example and the tests: what a screen shows, as text and as a PNG.
 */
public final class Screens {

	private Screens() {
	}

	/** The texts of the visible text views (buttons too), in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// An invisible or gone view hides its whole subtree, so its children are not visited
		// either.
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		// Empty texts are skipped, so a blank label or button adds no entry.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts.addAll(texts(group.getChildAt(i)));
			}
		}
		return texts;
	}

	/** The drawable resource that the image view with this id shows. */
	public static int resourceOf(View view, int id) {
		// A missing id gives a NullPointerException, and a view that is not an ImageView gives a
		// ClassCastException.
		return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** What the app sent to the Pd engine, as the stand-in logged it. */
	public static List<String> sentToPd() {
		List<String> messages = new ArrayList<String>();
		// Only the PdBase tag is read, so the PdAudio lines are left out.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PdBase")) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Lays the view out at exactly this size and draws it. */
	public static Bitmap draw(View view, int width, int height) {
		// EXACTLY fixes the size whatever the layout params ask; without measuring and laying out,
		// the view would have no size and draw nothing.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Lays the window out at 480 x 800, draws it and saves it as target/screens/NAME.png. */
	public static Bitmap save(Activity activity, String name) throws IOException {
		Bitmap bitmap = draw(activity.getWindow().getDecorView(), 480, 800);
		File file = new File("target/screens/" + name + ".png");
		// The path is relative to the working directory; the folder is made on first use.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		return bitmap;
	}
}

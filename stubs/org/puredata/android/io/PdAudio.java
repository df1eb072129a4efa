// Stand-in for libpd's PdAudio: there is no audio device, so these calls let the app go on and
// only log what they were asked.
package org.puredata.android.io;

import android.content.Context;
import android.util.Log;

public final class PdAudio {

	private static final String TAG = "PdAudio";

	private PdAudio() {
	}

	/**
	 * Opens no audio; ticksPerBuffer and restart are ignored.
	 */
	public static void initAudio(int sampleRate, int inChannels, int outChannels, int ticksPerBuffer, boolean restart) {
		Log.i(TAG, "initAudio " + sampleRate + " Hz, " + inChannels + " in, " + outChannels + " out");
	}

	public static void startAudio(Context context) {
		Log.i(TAG, "startAudio");
	}

	public static void stopAudio() {
		Log.i(TAG, "stopAudio");
	}

	public static void release() {
		Log.i(TAG, "release");
	}
}

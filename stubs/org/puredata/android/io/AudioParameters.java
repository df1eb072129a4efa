// Stand-in for libpd's AudioParameters: there is no audio device to ask, so it suggests the
// common rate of 44100 Hz.
package org.puredata.android.io;

import android.content.Context;

public final class AudioParameters {

	private AudioParameters() {
	}

	public static void init(Context context) {
	}

	public static int suggestSampleRate() {
		return 44100;
	}
}

// Stand-in for libpd's PdBase: the Pure Data engine and its native libraries do not load on the
// JVM. It opens no patch and makes no sound; it writes every message the app sends to the log
// under the tag "PdBase", so that a run shows what the app told the engine. It keeps the receiver
// it is given, as the engine does, but nothing here sends to it.
package org.puredata.core;

import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class PdBase {

	private static final String TAG = "PdBase";
	private static int nextHandle = 1;
	private static PdReceiver receiver;

	private PdBase() {
	}

	public static int openPatch(String path) throws IOException {
		if (!new File(path).isFile()) {
			throw new IOException("can't open patch " + path);
		}
		Log.i(TAG, "openPatch " + path);
		return nextHandle++;
	}

	public static int sendFloat(String receiver, float value) {
		Log.i(TAG, receiver + " " + value);
		// Always 0, even for an unknown receiver, where libpd returns an error.
		return 0;
	}

	public static int sendBang(String receiver) {
		Log.i(TAG, receiver + " bang");
		return 0;
	}

	public static int subscribe(String symbol) {
		Log.i(TAG, "subscribe " + symbol);
		return 0;
	}

	public static void setReceiver(PdReceiver receiver) {
		PdBase.receiver = receiver;
		Log.i(TAG, "setReceiver " + receiver.getClass().getName());
	}

	public static void release() {
		Log.i(TAG, "release");
	}
}

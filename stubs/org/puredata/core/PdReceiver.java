// Stand-in for libpd's PdReceiver (the Pure Data engine cannot run on the JVM): the callbacks
// through which the engine hands messages back to the app.
package org.puredata.core;

public interface PdReceiver {

	void print(String s);

	void receiveBang(String source);

	void receiveFloat(String source, float x);

	void receiveSymbol(String source, String symbol);

	void receiveList(String source, Object... args);

	void receiveMessage(String source, String symbol, Object... args);
}

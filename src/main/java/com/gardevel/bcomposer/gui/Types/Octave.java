/*
 * Lists three constants, NORMAL, MAJOR and MINOR, which is the type of Note's octave field.
 */
package com.gardevel.bcomposer.gui.Types;

public enum Octave {
	
	NORMAL,
	MAJOR,
	MINOR;
}

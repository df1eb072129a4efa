/*
 * Lists three constants, MAJOR, MINOR and DIMINISHED, with no fields or behavior.
 */
package com.gardevel.bcomposer.gui.Types;

public enum ScaleTone {
	
	MAJOR,
	MINOR,
	DIMINISHED;
}

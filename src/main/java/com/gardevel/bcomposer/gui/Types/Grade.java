/*
 * Lists eight constants, ONE through EIGTH, so their ordinals run from 0 to 7.
 */
package com.gardevel.bcomposer.gui.Types;

public enum Grade {
	
	ONE,
	TWO,
	THREE,
	FOUR,
	FIVE,
	SIX,
	SEVEN,
	EIGTH;
}

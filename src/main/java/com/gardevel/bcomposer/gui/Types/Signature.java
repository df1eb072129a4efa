/*
 * Lists seven constants, from TWO_FOUR to TWELVE_EIGTH, with ordinals in that order.
 */
package com.gardevel.bcomposer.gui.Types;

public enum Signature {
	
	TWO_FOUR,
	THREE_FOUR,
	FOUR_FOUR,
	FIVE_FOUR,
	SIX_EIGTH,
	NINE_EIGTH,
	TWELVE_EIGTH;
}

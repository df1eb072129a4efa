/*
 * Lists three constants, C, F and G, with no fields or behavior.
 */
package com.gardevel.bcomposer.gui.Types;

public enum Clave {
	
	C,
	F,
	G;
}

/*
 * Five zoom targets: the four quarters of an area plus its center.
 */
package com.gardevel.bcomposer.gui.Rhythm.model;

public enum ZoomQuarter {
		
	UP_LEFT_SIDE,
	DOWN_RIGTH_SIDE,
	UP_RIGHT_SIDE,
	DOWN_LEFT_SIDE,
	CENTER
}

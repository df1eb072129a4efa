/*
 * Lists 24 pitch-named constants from C to Bb, then REST and eight named sounds from TICK to
 * CLOSED_HAT.
 */
package com.gardevel.bcomposer.gui.Types;

public enum NoteSound {
	
	C,
	Cs,
	Cb,
	Css,
	D,
	Ds,
	Db,
	E,
	Es,
	Eb,
	F,
	Fs,
	Fb,
	Fss,
	G,
	Gs,
	Gb,
	Gss,
	A,
	As,
	Ab,
	B,
	Bs,
	Bb,
	REST,
	TICK,
	TOCK,
	BELL,
	CLAP,
	TOMBOURINE,
	SNARE,
	KICK,
	CLOSED_HAT;
}

package com.gardevel.bcomposer.metronome.activity;

/**
 * Declares four no-argument callbacks for signature, score, BPM and metronome changes;
 * implementers decide each response.
 */
public interface ChangeScoreListener {
	
	public void onChangeSignature();
	
	public void onChangeScore();
	
	public void onChangeBPM();
	
	public void onChangeMetronome();
	
}

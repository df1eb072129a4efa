/*
 * Callbacks fired with the ArcView note that was selected, moved or flung.
 */
package com.gardevel.bcomposer.gui.Rhythm.listener;

import com.gardevel.bcomposer.gui.Rhythm.model.ArcView;

public interface CircleListener {

	public void onSelectNote(ArcView note);
	
	public void onMoveNote(ArcView note);
	
	public void onFligNote(ArcView note);
	
}

/*
 * Callback for reporting a selected scale note and a change of key.
 */
package com.gardevel.bcomposer.gui.Scale.listener;

import com.gardevel.bcomposer.gui.Scale.model.ScaleNote;

public interface ScaleNoteListener {
    void onScaleNoteSelected(ScaleNote note);

    void onScaleKeyChange();
}

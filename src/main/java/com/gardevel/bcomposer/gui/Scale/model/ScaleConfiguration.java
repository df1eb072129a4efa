/*
 * Plain container for a key's configuration: a major and a minor key note plus their scale arrays,
 * stored and returned with no checks.
 */
package com.gardevel.bcomposer.gui.Scale.model;

/**
 * Objeto con la configuracion de la tonalidad
 */
public class ScaleConfiguration {
    /**
     * Both keys stay null until their setters are called.
     */
    private ScaleNote majorKey, minorKey;
    private ScaleNote[] majorScale;
    private ScaleNote[] minorScale;

    public ScaleNote getMajorKey() {
        return majorKey;
    }

    public void setMajorKey(ScaleNote majorKey) {
        this.majorKey = majorKey;
    }

    public ScaleNote getMinorKey() {
        return minorKey;
    }

    public void setMinorKey(ScaleNote minorKey) {
        this.minorKey = minorKey;
    }

    /**
     * Returns the stored array reference itself, so changes a caller makes to its elements are
     * seen by every other holder of this configuration.
     */
    public ScaleNote[] getMajorScale() {
        return majorScale;
    }

    public void setMajorScale(ScaleNote[] majorScale) {
        this.majorScale = majorScale;
    }

    public ScaleNote[] getMinorScale() {
        return minorScale;
    }

    public void setMinorScale(ScaleNote[] minorScale) {
        this.minorScale = minorScale;
    }
}

package com.gardevel.bcomposer.metronome;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

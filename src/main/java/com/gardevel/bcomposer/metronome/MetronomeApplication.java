package com.gardevel.bcomposer.metronome;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class MetronomeApplication extends Application {
	
	 /**
	  * The preferences file is private, so it is readable only by this app.
	  */
	 private final String sharedPreferencesName = "bComposer_metronome_preference";
	 public static final String isTourFinishSP = "isTourFinish";
	 public static SharedPreferences preferences;
	 public static SharedPreferences.Editor editor;
	 
	@Override
	public void onCreate() {
		super.onCreate();
		preferences = getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
		// Activities read and write these static fields without null checks, so onCreate must run
		// before any activity starts.
		editor = preferences.edit();
	}
}

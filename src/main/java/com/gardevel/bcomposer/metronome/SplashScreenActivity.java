/*
 * Shows the app version and a splash image for two seconds, then opens either the navigation tour
 * or MetronomeCircleActivity. The choice depends on the isTourFinish flag in
 * MetronomeApplication.preferences. MetronomeApplication.onCreate must have set up those
 * preferences before this activity runs. Both paths finish this activity so it leaves the back
 * stack.
 */
package com.gardevel.bcomposer.metronome;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevel.bcomposer.metronome.activity.MetronomeCircleActivity;
import com.gardevel.bcomposer.metronome.activity.NavigationTourActivity;

public class SplashScreenActivity extends Activity {

	private ImageView image;
	private SplashScreenActivity myContext;
	private TextView versionTextView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		myContext = this; 
		versionTextView = (TextView)findViewById(R.id.version);
		
		try {
			PackageInfo pInfo = myContext.getPackageManager().getPackageInfo(getPackageName(), 0);
			// The text is built as "<version label>: <versionName>". If the package lookup fails,
			// the stack trace is printed and the view keeps its layout text.
			String version = String.format("%s: %s", myContext.getString(R.string.version), pInfo.versionName);
			versionTextView.setText(version);
		} 
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		Animation animation=AnimationUtils.loadAnimation(this,R.anim.hold);
			animation.setDuration(2000);
		
		image = (ImageView) findViewById(R.id.imageSplashScreen);
	
		image.startAnimation(animation);
		
		image.getAnimation().setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
					navegationTourValidation();
				
			}
		});
	}

	/**
	 * Reads the tour flag and treats a missing entry as false, so a first launch always goes to
	 * the tour.
	 */
	private void navegationTourValidation () {
		boolean isTourFinished = MetronomeApplication.preferences.getBoolean(MetronomeApplication.isTourFinishSP,false);
		if(!isTourFinished) {
			openTour();
		}
		else {
			Intent intent = new Intent();
			intent.setClass(myContext, MetronomeCircleActivity.class);
			startActivity(intent);
			SplashScreenActivity.this.finish();
		}
	}
	/**
	 * NavigationTourActivity sets the flag when the tour ends, so later launches take the other
	 * branch and skip the tour.
	 */
	private void openTour() {
		Intent tourIntent = new Intent();
		tourIntent.setClass(myContext, NavigationTourActivity.class);
		myContext.startActivity(tourIntent);
		finish();
	}
}

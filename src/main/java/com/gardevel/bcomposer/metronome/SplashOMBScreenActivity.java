/*
 * Shows a logo image for a two-second hold animation, then opens SplashScreenActivity and finishes
 * itself. onCreate loads the layout, starts the animation on the image and attaches a listener.
 * That listener's end callback performs the hand-off.
 */
package com.gardevel.bcomposer.metronome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class SplashOMBScreenActivity extends Activity {
	
	private Context myContext;
	private ImageView imageOMB;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logo_omb_screen);
		myContext=this; 
		Animation animation=AnimationUtils.loadAnimation(this,R.anim.hold);
			// Sets the duration in code, so the logo stays for 2000 ms whatever the hold resource
			// declares.
			animation.setDuration(2000);
		imageOMB = (ImageView) findViewById(R.id.imageSplashOMBScreen);
		imageOMB.startAnimation(animation);
		// startAnimation only schedules the animation, so a listener attached right after it still
		// receives onAnimationEnd.
		imageOMB.getAnimation().setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
					Intent intent = new Intent();
					intent.setClass(myContext, SplashScreenActivity.class);
					startActivity(intent);
					// Finishing takes the logo screen off the back stack, so Back from the next
					// screen does not return here.
					SplashOMBScreenActivity.this.finish();
			}
		});
		
	}
}

/*
 * Runs a three-page image tour in a ViewPager, with Back and Next buttons that move between pages.
 * The image set depends on whether the device language code is "es". The field size holds the last
 * page index. The page-change listener and both button handlers compare the position with it to
 * show or hide Back and to switch Next to the finish label. Pressing Next on the last page, or the
 * system Back key, stores the tour flag in shared preferences and opens MetronomeCircleActivity.
 */
package com.gardevel.bcomposer.metronome.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.gardevel.bcomposer.metronome.MetronomeApplication;
import com.gardevel.bcomposer.metronome.R;
import com.gardevel.bcomposer.metronome.adapter.ImageAdapter;

public class NavigationTourActivity extends Activity{
	/**
	 * This is the index of the last page, the array length minus one, so 2 for three images.
	 */
	private int size;
	private Button backButton,nextButton;
	private ViewPager tourGallery;
	private Context myContext;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.navigation_tour_activity);
		myContext=this;
		nextButton = (Button)findViewById(R.id.buttonFinishTour);
		backButton = (Button)findViewById(R.id.buttonBack);
		tourGallery = (ViewPager)findViewById(R.id.tourGallery);
		// The pager starts on page 0, so Back starts hidden.
		backButton.setVisibility(View.INVISIBLE);
		galleryConfiguration();
		buttonConfiguration();
	}
	
	private void galleryConfiguration() {
		// Any language other than "es" uses the English images.
		if(myContext.getResources().getConfiguration().locale.getLanguage().equalsIgnoreCase("es")) {
			Integer[] mImageIds = {
					R.drawable.tour1_es,
					R.drawable.tour2_es,
					R.drawable.tour3_es,
					};
			tourGallery.setAdapter(new ImageAdapter(myContext,mImageIds));
			size = mImageIds.length -1;
		}
		else {
			Integer[] mImageIdsEN = {
					R.drawable.tour1_en,
					R.drawable.tour2_en,
					R.drawable.tour3_en,
					};
			tourGallery.setAdapter(new ImageAdapter(myContext,mImageIdsEN));
			size = mImageIdsEN.length -1;
		}
	}
	
	@Override
	public void onBackPressed() {
		// The system Back key ends the whole tour instead of stepping back one page.
		finsiTour();
	}
	
	private void finsiTour() {
		// commit writes synchronously, so the flag is stored before the next screen opens.
		MetronomeApplication.editor.putBoolean(MetronomeApplication.isTourFinishSP, true);
		MetronomeApplication.editor.commit();
		Intent intent = new Intent();
		// If a MetronomeCircleActivity is already in the task, the activities above it are closed
		// instead of a copy being stacked on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(myContext, MetronomeCircleActivity.class);
		startActivity(intent);
		finish();
	}
	
	private void buttonConfiguration() {
		
		tourGallery.setOnPageChangeListener(new ViewPager.OnPageChangeListener() 
		   {
		     @Override
		     public void onPageSelected(int pos) {
		    	 // Swipes also arrive here, so the buttons stay in step with the page however it
		    	 // was changed.
		    	 if(pos == 0) {
		    		 backButton.setVisibility(View.INVISIBLE);
					}
		    	 else {
		    		 backButton.setVisibility(View.VISIBLE);
		    	 }
		    	 if(pos == size) {
		 			nextButton.setText(R.string.finish_tour);
		 		}
		    	 else {
		    		 nextButton.setText(R.string.next);
		    	 }
		     }

		     @Override
		     public void onPageScrollStateChanged(int pos) {
		    	 
		     }
		     @Override
		     public void onPageScrolled(int pos, float posOff, int posOffPix) {
		    	 
		     }
		});
		
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int galleryPosition = tourGallery.getCurrentItem();
				// With size 2, a press on page 0 moves to page 1 and keeps the next label. A press
				// on page 1 moves to page 2 and switches to the finish label.
				if(galleryPosition < size) {
					galleryPosition++;
					tourGallery.setCurrentItem(galleryPosition, true);
					if(galleryPosition > 0) {
						backButton.setVisibility(View.VISIBLE);
					}
					if(galleryPosition == size) {
						nextButton.setText(R.string.finish_tour);
					}
					else {
						nextButton.setText(R.string.next);
					}
				}
				else if(galleryPosition == size) {
					// On the last page the button shows the finish label, so a press here ends the
					// tour.
					finsiTour();
				}
			}
		});
		
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int galleryPosition = tourGallery.getCurrentItem();
				// The lower bound keeps page 0 from stepping to -1.
				if(galleryPosition > 0 && galleryPosition <= size){
					galleryPosition--;
					tourGallery.setCurrentItem(galleryPosition, true);
					backButton.setVisibility(View.VISIBLE);
					if(galleryPosition == 0) {
						backButton.setVisibility(View.INVISIBLE);
					}
				}
			}
		});
	}
}

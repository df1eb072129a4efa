/*
 * Supplies ViewPager pages, one plain View per drawable id, with that drawable as the view's
 * background. instantiateItem creates and adds each page and destroyItem removes it. The view
 * itself is the page key, and isViewFromObject matches it by identity.
 */
package com.gardevel.bcomposer.metronome.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class ImageAdapter extends PagerAdapter {

	private Context myContext;
	private Integer [] mImageIds;
	private int size;

	public ImageAdapter (Context context, Integer [] imageIds) {
		myContext = context;
		size = imageIds.length;
		mImageIds = imageIds;
	}

	@Override
	public int getCount() {
		return size;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position){
		 View v = new View(myContext);
		 // position runs from 0 to getCount() - 1, so it always indexes inside the array.
		 int drawableId = mImageIds[position];
         v.setBackgroundResource(drawableId);
         container.addView(v, 0);
		 return v;
	}
}

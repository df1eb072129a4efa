// Stand-in for the ad banner's AdView: an ad service is not rebuilt here, so this empty view loads
// and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	/** It shows no ad, so it takes no room. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * Unlike the real AdView, requests no ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}

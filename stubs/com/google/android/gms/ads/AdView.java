// Stand-in for the Google Mobile Ads class AdView: a plain, empty View that loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdRequest request;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Keeps the request; no network, nothing is drawn. */
	public void loadAd(AdRequest request) {
		this.request = request;
	}
}

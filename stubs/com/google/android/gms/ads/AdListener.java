// Stand-in for the Google Mobile Ads class AdListener: callbacks with empty defaults.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}

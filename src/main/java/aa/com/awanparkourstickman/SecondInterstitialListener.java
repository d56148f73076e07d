/*
 * Reloads interstitial B each time it is closed, so a later showInterstitial call that picks B
 * finds a loaded ad.
 */
package aa.com.awanparkourstickman;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class SecondInterstitialListener extends AdListener {
	final GameActivity activity;

	SecondInterstitialListener(GameActivity activity){
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		AdRequest adRequest = new AdRequest.Builder()

				.build();

		activity.interstitialAdB.loadAd(adRequest);

	}	
}

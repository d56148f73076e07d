/*
 * Reloads interstitial A each time it is closed, so a later showInterstitial call that picks A
 * finds a loaded ad.
 */
package aa.com.awanparkourstickman;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class FirstInterstitialListener extends AdListener {

	final GameActivity activity;

	FirstInterstitialListener(GameActivity activity){
		this.activity = activity;
	}
	@Override
	public void onAdClosed() {
		super.onAdClosed();
		AdRequest adRequest = new AdRequest.Builder()

				.build();

		activity.interstitialAdA.loadAd(adRequest);
		}
}

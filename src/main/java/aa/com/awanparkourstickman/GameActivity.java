/*
 * Hosts the AndEngine game in a layout that also holds a banner ad, and manages two interstitial
 * ads and a rate prompt. The engine calls onCreateEngineOptions, onCreateEngine,
 * onCreateResources, onCreateScene and onPopulateScene in that order. The camera and both
 * interstitials are set up first, and the start count is stored next. ResourceManager.init must
 * run before any scene is built, and a splash scene gives way to the menu after four seconds. Back
 * presses go to the current scene, which then may show an interstitial.
 */
package aa.com.awanparkourstickman;

import aa.com.awanparkourstickman.manager.ResourceManager;
import aa.com.awanparkourstickman.manager.SceneManager;
import aa.com.awanparkourstickman.scene.GameCamera;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.LayoutGameActivity;

public class GameActivity extends LayoutGameActivity {

	private GameCamera camera;

	private AdView bannerAd;

	static private int sessionCount = 0;

	/**
	 * Package-visible so the close listeners can reload them. Each load method replaces its field
	 * with a new object.
	 */
	InterstitialAd interstitialAdA;
	InterstitialAd interstitialAdB;

	private int startCount;

	private void loadInterstitialA() {
		interstitialAdA = new InterstitialAd(this);
		interstitialAdA
				.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder()
		
				.build();
		interstitialAdA.loadAd(adRequest);
		interstitialAdA.setAdListener(new FirstInterstitialListener(this));
	}

	private void loadInterstitialB() {
		interstitialAdB = new InterstitialAd(this);
		interstitialAdB
				.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		interstitialAdB.loadAd(adRequest);
		interstitialAdB.setAdListener(new SecondInterstitialListener(this));
	}

	/**
	 * Picks one ad with even odds: 0 selects B and 1 selects A. If the chosen ad isn't loaded,
	 * nothing is shown on this call. A fresh ad object is created and loaded for a later call, and
	 * the other ad is not tried.
	 */
	public void showInterstitial() {
		Random r = new Random();
		int alternator = r.nextInt(2);

		if(alternator == 0) {
			if (interstitialAdB.isLoaded()) {
				interstitialAdB.show();
			} else {
				loadInterstitialB();
			}
		} else {
			if (interstitialAdA.isLoaded()) {
				interstitialAdA.show();
			} else {
				loadInterstitialA();
			}
		}
	}

	public void showBanner() {
		
	  bannerAd.setVisibility(View.VISIBLE);		
		
	}

	public void hideBanner() {
	  bannerAd.setVisibility(View.INVISIBLE);		
		
		
	}
	
	public void rateApp() {

		if (startCount % 10 == 0) {

		
		final String packageName = getPackageName();
		
		// runOnUiThread moves the dialog onto the UI thread, so rateApp can be called from any
		// thread.
		runOnUiThread(new RateDialogRunnable(this, packageName));
		}
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.SurfaceViewId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The view comes from the layout named by getLayoutID, which super.onCreate has already
		// set as content.
		bannerAd = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		
		bannerAd.loadAd(adRequest);

	}

	/**
	 * Counts app starts in preferences; the stored value keeps growing while the in-memory copy
	 * wraps into 1..10, so rateApp fires on the 10th start, the 20th, and so on.
	 */
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		startCount = prefs.getInt("starts", 0);
		startCount++;

		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("starts", startCount);
		editor.apply();

		// Wrapping only the local copy keeps startCount in 1..10, and at 10 on every tenth start,
		// the only value that passes the modulo test.
		if (startCount > 10) {
			startCount = (startCount - 1) % 10 + 1;
		}

		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		// Bounds are 2160 by 3840 scene units, and centring at half of each puts the view exactly
		// over 0..2160 by 0..3840.
		camera = new GameCamera(0, 0, 2160, 3840);
		camera.setCenter(1080, 1920);

		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_SENSOR, new FillResolutionPolicy(),
				camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.getRenderOptions().getConfigChooserOptions()
				.setRequestedMultiSampling(true);

		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		engineOptions.getTouchOptions().setNeedsMultiTouch(true);

		engineOptions.getRenderOptions().setDithering(true);

		// Both interstitials start loading before any scene exists, so they can be ready by the
		// first back press.
		loadInterstitialA();
		loadInterstitialB();

		return engineOptions;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Must run before onCreateScene, because scenes read engine, activity, camera and buffer
		// manager from ResourceManager when they are constructed.
		ResourceManager.init(mEngine, this, camera,
				getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {

		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// System.exit ends the process, so static state starts fresh on the next launch. This
		// includes the ResourceManager and SceneManager instances, which hold this activity and
		// its engine.
		System.exit(0);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

	
		// Back is never consumed, since false is returned, so the default handling still runs
		// after the scene's back handling and ad.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			showInterstitial();
		}
		return false;
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) {

		// Fires after 4 seconds of engine time, and SplashTimerCallback then removes it and opens
		// the menu.
		mEngine.registerUpdateHandler(new TimerHandler(4.0f, new SplashTimerCallback(this)));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
}

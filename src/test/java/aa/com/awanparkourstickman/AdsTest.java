/*
 * Checks where the banner view is visible as the player moves between scenes, and how taps on the
 * menu character choose, show and reload GameActivity's two interstitials. Each test starts a new
 * activity at the main menu and moves the main Looper's clock with run(), so that timed scene
 * changes happen. The waits are just long enough to get past the loading screen: 2.1 s on the way
 * into a screen and 3.1 s on the way back to the menu. Shown ads are counted through
 * MainMenuTest.countShown, which wraps the game's own listeners.
 */
package aa.com.awanparkourstickman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import aa.com.awanparkourstickman.credits.AchievementsScene;
import aa.com.awanparkourstickman.credits.GameScene;
import aa.com.awanparkourstickman.credits.HatSelectScene;
import aa.com.awanparkourstickman.credits.LoadingScene;
import aa.com.awanparkourstickman.credits.MainMenuScene;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.atomic.AtomicInteger;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the banner across the screens, and the two interstitials. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void bannerShowsOnLoadingAndMenuScreensAndHidesInAchievementsHatAndPlayScreens() {
		final GameDriver game = GameDriver.startAtMenu();
		assertBanner(game, MainMenuScene.class, true);
		// the achievements button
		game.tap(1080, 1000);
		assertBanner(game, LoadingScene.class, true);
		// 2.1 s carries the loading screen through to the achievements scene; the trip back to the
		// menu below needs the longer 3.1 s wait.
		game.run(2.1f);
		assertBanner(game, AchievementsScene.class, false);
		game.back();
		assertBanner(game, LoadingScene.class, true);
		game.run(3.1f);
		assertBanner(game, MainMenuScene.class, true);

		// The item is searched for in the menu's child scene, not among the menu's own children;
		// tapping it leads to the hat screen.
		game.tap(GameDriver.find(game.scene().getChildScene(), IMenuItem.class));
		game.run(2.1f);
		assertBanner(game, HatSelectScene.class, false);
		// the first hat's slot
		game.tap(1512, 2940);
		// Choosing a hat goes through the loading screen, where the banner is shown again.
		assertBanner(game, LoadingScene.class, true);
		game.run(2.1f);
		assertBanner(game, GameScene.class, false);
	}

	@Test
	public void theChosenInterstitialIsShownAndReloadedWhenLoadedAndOnlyReloadedWhenNot() {
		final GameDriver game = GameDriver.startAtMenu();
		final GameActivity activity = game.activity;
		// The original ads are kept so the test can check that a loaded ad is shown, not replaced.
		final InterstitialAd a = activity.interstitialAdA, b = activity.interstitialAdB;
		// The counting listeners must be attached before the taps, or the first interstitial is
		// missed.
		final AtomicInteger shown = MainMenuTest.countShown(activity);
		final AnimatedSprite character = GameDriver.find(game.scene(), AnimatedSprite.class);
		// Five accepted taps reach the fifth, which shows one interstitial.
		for (int tap = 1; tap <= 5; tap++) {
			MainMenuTest.tap(game, character);
		}
		assertEquals(1, shown.get());
		assertSame(a, activity.interstitialAdA);
		assertSame(b, activity.interstitialAdB);
		// Both ads report loaded, which is the condition for one of them to be shown.
		assertTrue(a.isLoaded() && b.isLoaded());

		// Two ads whose requests have not come back: the chosen slot gets a new, loaded ad; none is shown.
		final InterstitialAd loadingA = new InterstitialAd(activity), loadingB = new InterstitialAd(activity);
		// The slots now hold ads that were never requested, so neither can be shown.
		activity.interstitialAdA = loadingA;
		activity.interstitialAdB = loadingB;
		// Taps 6 to 10 reach the tenth accepted tap, which chooses a slot again.
		for (int tap = 6; tap <= 10; tap++) {
			MainMenuTest.tap(game, character);
		}
		assertEquals(1, shown.get());
		// Exactly one slot was replaced: assertNotEquals fails if both booleans are true, meaning
		// neither slot changed, or both are false, meaning both changed.
		assertNotEquals(activity.interstitialAdA == loadingA, activity.interstitialAdB == loadingB);
		// A replaced slot must hold a loaded ad, and an untouched slot must still hold its
		// unloaded one.
		assertEquals(activity.interstitialAdA != loadingA, activity.interstitialAdA.isLoaded());
		assertEquals(activity.interstitialAdB != loadingB, activity.interstitialAdB.isLoaded());
	}

	/**
	 * Compares the scene's exact class, so a subclass fails the check, and then compares the
	 * banner's visibility with the expected value.
	 */
	private static void assertBanner(final GameDriver game, final Class<?> screen, final boolean shown) {
		assertSame(screen, game.scene().getClass());
		assertEquals(shown, game.activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE);
	}
}

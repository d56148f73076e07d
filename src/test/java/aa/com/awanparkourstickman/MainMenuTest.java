/*
 * Covers the main menu. A stored record and unlock flag produce the record text and the badge;
 * tapping the running character spins and lifts it; taps during a spin are ignored; and every
 * fifth accepted tap shows an interstitial. Preferences are written before the start, because the
 * menu is built from them. AdsTest and BackKeyTest also use the helpers tap and countShown: tap
 * waits until the character is upright and on screen, and countShown wraps the game's listeners
 * without dropping their reload.
 */
package aa.com.awanparkourstickman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import aa.com.awanparkourstickman.manager.ResourceManager;

import android.preference.PreferenceManager;
import android.view.MotionEvent;

import java.util.concurrent.atomic.AtomicInteger;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the record, the unlock badge and the running character of the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Test
	public void storedRecordAndUnlockShowAndTheCharacterSpinsAndJumpsWhenTapped() {
		// commit writes synchronously, so the values are stored before the activity reads them.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putLong("record", 1234).putBoolean("unlock", true).commit();
		final GameDriver game = GameDriver.startAtMenu();
		// The record is the first Text found depth first, formatted from the stored long.
		assertEquals("Record: 1234", GameDriver.find(game.scene(), Text.class).getText().toString());
		assertTrue(hasBadge(game.scene()));

		final AnimatedSprite character = GameDriver.find(game.scene(), AnimatedSprite.class);
		tap(game, character);
		// 0.3 s into the jump the character is mid-turn, raised above 2000, and its running
		// animation is stopped.
		game.run(0.3f);
		assertTrue(character.getRotation() > 0 && character.getRotation() < 360);
		assertTrue(character.getY() > 2000);
		assertFalse(character.isAnimationRunning());
		// After 1.1 s in all, the spin has ended on a full 360 turn at y 1520, within 1, and
		// running has resumed.
		game.run(0.8f);
		assertEquals(360, character.getRotation(), 0);
		assertEquals(1520, character.getY(), 1);
		assertTrue(character.isAnimationRunning());
	}

	@Test
	public void noRecordTextOrBadgeWhenNoneIsStored() {
		final GameDriver game = GameDriver.startAtMenu();
		// With no record stored, the menu holds no Text at all.
		assertNull(GameDriver.find(game.scene(), Text.class));
		assertFalse(hasBadge(game.scene()));
	}

	@Test
	public void tapsMidSpinAreIgnoredAndEveryFifthAcceptedTapShowsAnInterstitial() {
		final GameDriver game = GameDriver.startAtMenu();
		final AtomicInteger shown = countShown(game.activity);
		final AnimatedSprite character = GameDriver.find(game.scene(), AnimatedSprite.class);
		tap(game, character);
		game.run(0.3f);
		final float turned = character.getRotation();
		// game.tap bypasses the upright wait, so this touch lands mid-spin; the rotation still
		// growing shows that the spin went on and did not restart.
		game.tap(character);
		game.run(0.1f);
		assertTrue(character.getRotation() > turned);

		// These are accepted taps 2 to 4; the mid-spin tap is not counted.
		for (int accepted = 2; accepted <= 4; accepted++) {
			tap(game, character);
		}
		assertEquals(0, shown.get());
		// The fifth accepted tap shows the first interstitial.
		tap(game, character);
		assertEquals(1, shown.get());
	}

	/** Once the character runs upright on screen, taps it as a finger does: down, a moment, up. */
	static void tap(final GameDriver game, final AnimatedSprite character) {
		// Polls in 0.1 s steps for up to 40 steps, 4 s of clock, before asserting.
		for (int wait = 0; wait < 40 && !upright(character); wait++) {
			game.run(0.1f);
		}
		assertTrue(upright(character));
		// The touch goes to the sprite's position in scene coordinates, held for 0.1 s between
		// down and up.
		final float x = character.getX(), y = character.getY();
		game.touch(MotionEvent.ACTION_DOWN, x, y);
		game.run(0.1f);
		game.touch(MotionEvent.ACTION_UP, x, y);
	}

	private static boolean upright(final AnimatedSprite character) {
		// Upright means x between 100 and 1700 and a rotation that is a multiple of 360. After a
		// spin the rotation is 360, not 0, and 360 % 360 == 0 still counts.
		return character.getX() >= 100 && character.getX() <= 1700 && character.getRotation() % 360 == 0;
	}

	/** Counts the interstitials shown, through the game's listeners, which reload an ad once it is closed. */
	static AtomicInteger countShown(final GameActivity activity) {
		final AtomicInteger shown = new AtomicInteger();
		// setAdListener replaces the game's listener, so each subclass counts the close and then
		// calls super to keep the game's reload.
		activity.interstitialAdA.setAdListener(new FirstInterstitialListener(activity) {
			@Override
			public void onAdClosed() {
				shown.incrementAndGet();
				super.onAdClosed();
			}
		});
		activity.interstitialAdB.setAdListener(new SecondInterstitialListener(activity) {
			@Override
			public void onAdClosed() {
				shown.incrementAndGet();
				super.onAdClosed();
			}
		});
		return shown;
	}

	/**
	 * Only the menu's direct children are checked for a sprite using the exclamation region.
	 */
	private static boolean hasBadge(final Scene menu) {
		for (int i = 0; i < menu.getChildCount(); i++) {
			final IEntity child = menu.getChildByIndex(i);
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == ResourceManager.getInstance().exclamationRegion) {
				return true;
			}
		}
		return false;
	}
}

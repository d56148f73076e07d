/*
 * Tests the back key. From the credits, achievements, hat and level scenes it shows an
 * interstitial and passes through the loading scene to the menu, and on the menu it ends the
 * process with status 0. The fields hold the shown-ad counter of the current activity and the exit
 * status seen by the hook. Each test must call menu() first so adsShown is set before backToMenu
 * reads it.
 */
package aa.com.awanparkourstickman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import aa.com.awanparkourstickman.credits.AchievementsScene;
import aa.com.awanparkourstickman.credits.CreditsScene;
import aa.com.awanparkourstickman.credits.GameScene;
import aa.com.awanparkourstickman.credits.HatSelectScene;
import aa.com.awanparkourstickman.credits.LoadingScene;
import aa.com.awanparkourstickman.credits.MainMenuScene;
import aa.com.awanparkourstickman.manager.ResourceManager;

import java.security.Permission;
import java.util.concurrent.atomic.AtomicInteger;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: back returns a scene to the menu with an interstitial, and ends the app on the menu. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	/**
	 * Set by menu() for each new activity and read by backToMenu.
	 */
	private AtomicInteger adsShown;
	/**
	 * Stays -1 unless checkExit records a status, so the final assertion fails if exit is never
	 * called.
	 */
	private int exitStatus = -1;

	@Test
	public void backLeavesTheCreditsForTheMenuWithAnAdAndOnTheMenuEndsTheApp() {
		final GameDriver game = menu();
		open(game, ResourceManager.getInstance().creditsRegion);
		assertTrue(game.scene() instanceof CreditsScene);
		backToMenu(game);

		// System.exit would stop the JVM running the tests, so checkExit records the status and
		// throws instead. The empty checkPermission allows everything else, including removing
		// this manager afterwards.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(final Permission p) {
			}

			@Override
			public void checkExit(final int status) {
				exitStatus = status;
				throw new SecurityException();
			}
		});
		try {
			// Back on the menu is expected to reach System.exit, which the hook turns into a
			// SecurityException.
			assertThrows(SecurityException.class, game::back);
		} finally {
			// Removed in finally so later tests in the same JVM can exit and run normally even if
			// the assertion fails.
			System.setSecurityManager(null);
		}
		assertEquals(0, exitStatus);
	}

	@Test
	public void backLeavesTheAchievementsTheHatScreenAndALevelForTheMenu() {
		final GameDriver game = menu();
		open(game, ResourceManager.getInstance().achievementsRegion);
		assertTrue(game.scene() instanceof AchievementsScene);
		backToMenu(game);

		// The first menu item in the menu's child scene leads to the hat screen.
		game.tap(GameDriver.find(game.scene().getChildScene(), IMenuItem.class));
		game.run(2.1f);
		assertTrue(game.scene() instanceof HatSelectScene);
		backToMenu(game);

		game.tap(GameDriver.find(game.scene().getChildScene(), IMenuItem.class));
		game.run(2.1f);
		game.tap(1512, 1540); // the bomb hat's slot
		game.run(2.1f);
		assertTrue(game.scene() instanceof GameScene);
		backToMenu(game);
		// the level's textures and sounds are let go
		assertFalse(ResourceManager.getInstance().gameAtlas.isLoadedToHardware());
		assertTrue(ResourceManager.getInstance().jumpSound.isReleased());
		assertTrue(ResourceManager.getInstance().dieSound.isReleased());
		assertTrue(ResourceManager.getInstance().gameOverSound.isReleased());
	}

	/** The menu of a new activity, its two interstitials counted. */
	private GameDriver menu() {
		// Listeners are wrapped right after launch, before the clock runs, so every ad shown from
		// then on is counted; 4.1 s carries the splash into the menu.
		final GameDriver game = GameDriver.launch();
		adsShown = MainMenuTest.countShown(game.activity);
		game.run(4.1f);
		return game;
	}

	/** Taps the menu's button showing the image, then waits out the loading. */
	private static void open(final GameDriver game, final ITextureRegion image) {
		// Only the scene's direct children are scanned, and each sprite using the image is tapped.
		// If none matches, nothing is tapped and the caller's scene check fails.
		final Entity menu = game.scene();
		for (int i = 0; i < menu.getChildCount(); i++) {
			if (menu.getChildByIndex(i) instanceof Sprite && ((Sprite) menu.getChildByIndex(i)).getTextureRegion() == image) {
				game.tap(menu.getChildByIndex(i));
			}
		}
		game.run(2.1f);
	}

	private void backToMenu(final GameDriver game) {
		// The count is taken just before back; a strict increase accepts an ad from either slot.
		final int before = adsShown.get();
		game.back();
		assertTrue(adsShown.get() > before);
		assertTrue(game.scene() instanceof LoadingScene);
		// The loading screen on the way to the menu outlasts 2.1 s, so 3.1 s is waited.
		game.run(3.1f);
		assertTrue(game.scene() instanceof MainMenuScene);
	}
}

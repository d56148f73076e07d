/*
 * Plays levels to game over. Falling behind the camera stops the run and shows the window with its
 * score; a higher score is stored as the record, the theme stops and the game-over sound plays.
 * Replay rebuilds the level with the same hat, and back, acting on release, goes through loading
 * to a newly built menu showing the kept record. Timings are main-Looper clock seconds, so the
 * assertions depend on the level's speeds.
 */
package aa.com.awanparkourstickman.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import aa.com.awanparkourstickman.GameDriver;
import aa.com.awanparkourstickman.manager.ResourceManager;

import android.view.MotionEvent;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: game over, its record, replay and back. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	@Test
	public void fallingBehindShowsTheWindowScoreAndRecordAndReplayKeepsTheHatAndTheme() {
		final GameDriver game = GameDriver.startAtMenu();
		final GameScene scene = RunTest.level(game, 648, 1540); // hat 2
		game.run(5.1f);
		game.tap(1080, 2000);
		game.run(4);
		assertTrue(scene.running);
		game.run(0.3f); // the player on the ground is now 1900 below the camera's centre
		assertFalse(scene.running);
		assertNotNull(GameDriver.find(scene, TouchButtonSprite.class));
		assertNotNull(GameDriver.find(scene, ExternalLinkSprite.class));
		final long record = game.prefs().getLong("record", 0);
		// A new record is stored, and it is above 200.
		assertTrue(record > 200);
		// The window's text shows the score, which equals the new record.
		assertEquals(1, RunTest.texts(scene, "Final Score :\n" + record).size());
		// The HUD is emptied at game over.
		assertEquals(0, scene.hud.getChildCount());
		assertFalse(ResourceManager.getInstance().themeMusic.isPlaying());
		assertTrue(ResourceManager.getInstance().gameOverSound.isPlaying());
		game.run(1); // still below, still one window
		assertEquals(1, RunTest.children(scene, DitheredSprite.class).size());
		game.run(4); // the score has stopped: no speed-up at 500
		assertEquals(0, scene.chaseBody.getLinearVelocity().y, 0);

		// The ExternalLinkSprite starts the replay through the loading screen.
		game.tap(GameDriver.find(scene, ExternalLinkSprite.class));
		assertTrue(game.scene() instanceof LoadingScene);
		game.run(2.1f);
		final GameScene replay = (GameScene) game.scene();
		assertNotSame(scene, replay);
		// The replay keeps the character chosen for the first level, 2.
		assertEquals(2, replay.character);
		assertSame(ResourceManager.getInstance().bombHatRegion, GameDriver.find(replay.player, AnimatedCharacterSprite.class).getTextureRegion());
		game.run(5.1f);
		game.tap(1080, 2000);
		// The theme plays again once the replayed level receives its tap.
		assertTrue(ResourceManager.getInstance().themeMusic.isPlaying());
	}

	@Test
	public void aLowerScoreKeepsTheRecordAndBackLeavesOnReleaseForARebuiltMenu() {
		final GameDriver game = GameDriver.startAtMenu();
		final Scene menu = game.scene();
		// A record of 100000 is above any score this run reaches before it ends.
		game.prefs().edit().putLong("record", 100000).commit();
		final GameScene scene = RunTest.started(game);
		// With no input, the run ends within 4.3 s and the stored record is unchanged.
		game.run(4.3f);
		assertFalse(scene.running);
		assertEquals(100000, game.prefs().getLong("record", 0));

		final float[] back = GameDriver.find(scene, TouchButtonSprite.class).getSceneCenterCoordinates();
		// Holding the press for 0.5 s leaves the scene unchanged, showing that back acts only on
		// release.
		game.touch(MotionEvent.ACTION_DOWN, back[0], back[1]);
		game.run(0.5f);
		assertSame(scene, game.scene());
		game.touch(MotionEvent.ACTION_UP, back[0], back[1]);
		assertTrue(game.scene() instanceof LoadingScene);
		// The way back through loading takes between 2.9 s and 3.1 s.
		game.run(2.9f);
		assertTrue(game.scene() instanceof LoadingScene);
		game.run(0.2f);
		assertTrue(game.scene() instanceof MainMenuScene);
		// The menu is a new instance built after the level, so it shows the stored record.
		assertNotSame(menu, game.scene());
		assertEquals(1, RunTest.texts((Entity) game.scene(), "Record: 100000").size());
	}
}

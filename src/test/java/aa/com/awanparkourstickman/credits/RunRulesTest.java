/*
 * Checks the finer rules of a run: jump refills and limits, platform dropping, pickups,
 * chase-speed changes and wall spikes. @Before gives each test a fresh run that has just been
 * started by its first touch, with no time run yet. Each test presses HUD buttons through
 * RunTest.hold, moves time on with game.run, and reads GameScene fields directly. Several tests
 * call RunTest.holdView first so the player, left on the ground, is not outrun by the camera.
 */
package aa.com.awanparkourstickman.credits;

import static aa.com.awanparkourstickman.credits.RunTest.JUMP;
import static aa.com.awanparkourstickman.credits.RunTest.RIGHT;
import static aa.com.awanparkourstickman.credits.RunTest.hold;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import aa.com.awanparkourstickman.GameDriver;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5's rules: landings, jump count, pickups met twice, the speed-up cap and wall spikes. */
@RunWith(RobolectricTestRunner.class)
public class RunRulesTest {
	private GameDriver game;
	private GameScene scene;

	@Before
	public void startARun() {
		game = GameDriver.startAtMenu();
		// started() returns right after the starting tap, so each test's own game.run calls count
		// from the start of the climb.
		scene = RunTest.started(game);
	}

	@Test
	public void landingRefillsAJumpAboveThreeUnitsAndDropsAPlatformAboveFiveAndAHalf() {
		game.run(0.1f);
		final int jumps = scene.player.getJumpsLeft();
		scene.spawnFallingPlatform(100, 1020); // just over the player's head
		// A hold of 0 presses and releases JUMP at the same moment, a single tap.
		hold(game, JUMP, 0);
		game.run(0.15f);
		assertEquals(jumps - 1, scene.player.getJumpsLeft());
		game.run(0.5f);
		// Half a second is enough for the jump to come down, and landing on the ground gives back
		// the jump just spent.
		assertEquals(jumps, scene.player.getJumpsLeft()); // back on the ground

		// beside the player, its top 52 px above the ground: the player runs into its side,
		// its centre 130 px (4.1 units) above the platform's
		scene.spawnFallingPlatform(276, 652);
		hold(game, RIGHT, 0.2f);
		game.run(0.5f);
		// 130 px at 32 px a metre is about 4.1 units. That is above the 3 that refills a jump, so
		// the player gains one, but below the 5.5 that would drop the platform.
		assertEquals(jumps + 1, scene.player.getJumpsLeft());
		// This loop also covers the platform above the player's head, which the earlier jump hit
		// from below; it must not drop either.
		for (final TimedPlatform platform : RunTest.children(scene, TimedPlatform.class)) {
			assertEquals(BodyType.StaticBody, platform.getBody().getType()); // neither dropped
		}
	}

	@Test
	public void jumpsStackUpToThreeAndNoneLeftMeansNoJump() {
		hold(game, RIGHT, 2); // each ground block newly touched refills one; clear of the rows
		game.run(0.1f);
		// Three is the most jumps the player can hold, however many more blocks are touched.
		assertEquals(3, scene.player.getJumpsLeft());
		final int next = scene.nextSpawnY;
		for (int i = 0; i < 3; i++) {
			hold(game, JUMP, 0);
		}
		assertEquals(0, scene.player.getJumpsLeft());
		// Rows are added on every second jump. Press 1 adds 1400, press 2 adds nothing and press 3
		// adds 1400, so the total is 2800.
		assertEquals(next + 2800, scene.nextSpawnY);
		game.run(0.3f);
		final float speed = scene.player.getBody().getLinearVelocity().y;
		hold(game, JUMP, 0);
		// With no jumps left, a press changes neither the vertical speed, the jump count, nor
		// nextSpawnY.
		assertEquals(speed, scene.player.getBody().getLinearVelocity().y, 0);
		assertEquals(0, scene.player.getJumpsLeft());
		assertEquals(next + 2800, scene.nextSpawnY);
	}

	@Test
	public void aNoFallPickupHoldsPlatformsForEightSecondsAndASecondOneScores() {
		RunTest.holdView(game);
		final float x = scene.player.getX(), y = scene.player.getY();
		scene.attachChild(new ShieldPickupSprite(scene, x, y, scene.resources.noFallRegion, scene.vertexBufferObjectManager, x, y - 192));
		game.run(0.1f);
		// The first pickup, placed at the player's position, is collected within one 0.1 s step
		// and stops platforms from falling.
		assertFalse(scene.platformsFall);
		assertTrue(scene.noFallText.isVisible());
		scene.attachChild(new ShieldPickupSprite(scene, x, y, scene.resources.noFallRegion, scene.vertexBufferObjectManager, x, y - 192));
		game.run(0.1f);
		// A second pickup while the effect is active only scores 200, shown once as a "+200" text.
		assertEquals(200, scene.bonus);
		assertEquals(1, RunTest.texts(scene, "+200").size());

		hold(game, JUMP, 0);
		game.run(1);
		// The platform is put 240 px below the player near the top of the jump, so the player
		// lands on it.
		scene.spawnFallingPlatform((int) x, (int) scene.player.getY() - 240);
		game.run(1);
		final TimedPlatform platform = GameDriver.find(scene, TimedPlatform.class);
		assertEquals(BodyType.StaticBody, platform.getBody().getType());
		assertEquals(y + 700, scene.player.getY(), 60); // still standing on it
		game.run(5.5f);
		// About 7.7 s have passed since the first pickup (0.1 + 0.1 + 1 + 1 + 5.5), still inside
		// the eight seconds.
		assertFalse(scene.platformsFall);
		game.run(0.5f);
		// At about 8.2 s the effect has ended.
		assertTrue(scene.platformsFall);
	}

	@Test
	public void aSlowDownPickupSlowsTheClimbForEightSecondsAndSpeedUpsMeanwhileAreLost() {
		RunTest.holdView(game);
		game.run(5);
		final float x = scene.player.getX(), y = scene.player.getY();
		scene.attachChild(new BounceSprite(scene, x, y, scene.resources.cronoRegion, scene.vertexBufferObjectManager, x, y - 192));
		game.run(0.1f);
		// The slowdown sets the chase speed to 3, down from the starting 5.
		assertEquals(3, scene.chaseBody.getLinearVelocity().y, 0);
		assertTrue(scene.slowdownText.isVisible());
		scene.attachChild(new BounceSprite(scene, x, y, scene.resources.cronoRegion, scene.vertexBufferObjectManager, x, y - 192));
		game.run(0.1f);
		assertEquals(200, scene.bonus);
		// A second slowdown pickup while one is active adds 200 points and does not lower the
		// speed any further.
		assertEquals(3, scene.chaseBody.getLinearVelocity().y, 0);

		game.run(3.5f); // past 500 points
		assertEquals(3, scene.chaseBody.getLinearVelocity().y, 0);
		// The speed-up due at 500 points has no effect during the slowdown: the speed stays at 3
		// and no text is shown.
		assertFalse(scene.speedUpText.isVisible());
		game.run(4.5f); // 8 s after the first pickup
		// When the slowdown ends the speed goes back to 5, not 6.5, so the missed speed-up is not
		// applied later.
		assertEquals(5, scene.chaseBody.getLinearVelocity().y, 0);
	}

	@Test
	public void atTheThresholdASpeedUpAddsTwoForTenSeconds() {
		RunTest.holdView(game);
		scene.chaseBody.setLinearVelocity(0, 17); // as after eight speed-ups of 1.5
		// At a point a frame, 8.4 s gives about 504 points, just past the 500 that brings a
		// speed-up.
		game.run(8.4f);
		// The speed-up takes 17 to 18.5, an increase of 1.5.
		assertEquals(18.5f, scene.chaseBody.getLinearVelocity().y, 0);
		assertTrue(scene.speedUpText.isVisible());
		game.run(2);
		assertFalse(scene.speedUpText.isVisible());
		// The speed-up text is gone within 2 s, but the higher speed stays.
		assertEquals(18.5f, scene.chaseBody.getLinearVelocity().y, 0);
		game.run(8.1f); // 10 s after the speed-up
		// The speed-up came at about 8.3 s (500 frames); 8.4 + 2 + 8.1 = 18.5 s is past 10 s
		// later. Then 2 is taken off: 18.5 - 2 = 16.5.
		assertEquals(16.5f, scene.chaseBody.getLinearVelocity().y, 0);
	}

	@Test
	public void aWallSpikeEndsTheRunOnlyWhenThePlayerIsWithinItsWidth() {
		game.run(0.1f);
		scene.spawnSpike(100 + 120, 782, 90); // overlaps the player's sprite
		game.run(0.1f);
		// Offset 120 px from the player, the spike overlaps the sprite but is not within the width
		// that counts, so the run goes on.
		assertTrue(scene.running);
		scene.spawnSpike(100 + 60, 782, 90);
		game.run(0.1f);
		// At 60 px the player is within the spike's width and the run ends.
		assertFalse(scene.running);
		// Once the run has ended, a DitheredSprite is found among the scene's children.
		assertNotNull(GameDriver.find(scene, DitheredSprite.class));
	}
}

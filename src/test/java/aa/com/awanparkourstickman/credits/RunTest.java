package aa.com.awanparkourstickman.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import aa.com.awanparkourstickman.GameDriver;
import aa.com.awanparkourstickman.manager.ResourceManager;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5, a run; its helpers reach a level for the other classes of the package. */
@RunWith(RobolectricTestRunner.class)
public class RunTest {
	/**
	 * These are the x positions of the HUD's jump, left and right buttons; hold touches them at y
	 * 380.
	 */
	static final float JUMP = 1860, LEFT = 300, RIGHT = 850;

	/** From the menu: play, a hat slot, and the level 2.1 s later. */
	static GameScene level(final GameDriver game, final float slotX, final float slotY) {
		game.tap(1070, 2220);
		game.run(2.1f);
		game.tap(slotX, slotY);
		game.run(2.1f);
		return (GameScene) game.scene();
	}

	/** A level without a hat, past its prompt and started by the first touch. */
	static GameScene started(final GameDriver game) {
		// (648, 2940) is the no-hat slot.
		final GameScene scene = level(game, 648, 2940);
		// Touches are ignored until the prompt changes after about 5 s, so wait 5.1 s before the
		// starting tap.
		game.run(5.1f);
		game.tap(1080, 2000);
		return scene;
	}

	/** Holds a HUD button (JUMP, LEFT or RIGHT) down for the given time. */
	static void hold(final GameDriver game, final float button, final float seconds) {
		// With seconds 0 this is a single press: down and up around a zero-length step.
		game.touchScreen(MotionEvent.ACTION_DOWN, button, 380);
		game.run(seconds);
		game.touchScreen(MotionEvent.ACTION_UP, button, 380);
	}

	/** Stops the camera following the climb, so a player left on the ground never falls behind it. */
	static void holdView(final GameDriver game) {
		game.camera().setChaseEntity(null);
	}

	/**
	 * Only direct children are searched; finding none gives an empty list.
	 */
	static <T> List<T> children(final Entity parent, final Class<T> type) {
		final List<T> found = new ArrayList<>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChildByIndex(i))) {
				found.add(type.cast(parent.getChildByIndex(i)));
			}
		}
		return found;
	}

	static List<Text> texts(final Entity parent, final String text) {
		final List<Text> found = new ArrayList<>();
		for (final Text each : children(parent, Text.class)) {
			// getText gives a CharSequence, so it is turned into a String for an exact match.
			if (each.getText().toString().equals(text)) {
				found.add(each);
			}
		}
		return found;
	}

	@Test
	public void theFirstTouchStartsAClimbOfRunsJumpsFallingPlatformsAndSpeedUps() {
		final GameDriver game = GameDriver.startAtMenu();
		final GameScene scene = level(game, 648, 2940);
		assertEquals("Creating level...", scene.readyText.getText().toString());
		assertSame(scene.hud, scene.readyText.getParent());
		game.tap(1080, 2000); // nothing listens yet
		game.run(5.1f);
		assertEquals("Touch the screen to start", scene.readyText.getText().toString());
		// Nothing climbs before the first touch.
		assertEquals(0, scene.chaseBody.getLinearVelocity().y, 0);
		final Music music = ResourceManager.getInstance().themeMusic;
		assertFalse(music.isPlaying());

		game.tap(1080, 2000);
		assertNull(scene.readyText.getParent());
		assertEquals(5, scene.chaseBody.getLinearVelocity().y, 0);
		assertTrue(music.isPlaying());
		final float cameraY = game.camera().getCenterY();
		game.run(0.5f);
		assertEquals(cameraY + 80, game.camera().getCenterY(), 2); // 5 m/s, 32 px a metre
		holdView(game);

		final float x = scene.player.getX();
		hold(game, RIGHT, 0.3f);
		final float right = scene.player.getX();
		assertTrue(right > x + 200);
		game.run(0.2f);
		// Letting go stops the player within 1 px; it does not slide on.
		assertEquals(right, scene.player.getX(), 1);
		hold(game, LEFT, 0.2f);
		assertTrue(scene.player.getX() < right - 100);
		game.run(0.2f);

		final int jumps = scene.player.getJumpsLeft(), next = scene.nextSpawnY;
		hold(game, JUMP, 0);
		game.run(1);
		assertTrue(scene.player.getY() > 1500);
		assertEquals(jumps - 1, scene.player.getJumpsLeft());
		assertEquals(next + 1400, scene.nextSpawnY);
		// a platform placed under the top of the jump
		final int platformX = (int) scene.player.getX(), platformY = (int) scene.player.getY() - 240;
		scene.spawnFallingPlatform(platformX, platformY);
		final TimedPlatform platform = GameDriver.find(scene, TimedPlatform.class);
		game.run(0.2f);
		// Landing on the platform gives the jump back.
		assertEquals(jumps, scene.player.getJumpsLeft());
		// The platform is still static 0.2 s after landing and kinematic by 0.5 s, so it starts
		// falling in between.
		assertEquals(BodyType.StaticBody, platform.getBody().getType());
		game.run(0.3f);
		assertEquals(BodyType.KinematicBody, platform.getBody().getType());
		hold(game, JUMP, 0);
		assertEquals(next + 1400, scene.nextSpawnY); // rows come on every second press
		game.run(3);
		// 3 s later the fallen platform is gone, and a new one stands in its place, static and
		// tagged "falling".
		assertNull(platform.getParent());
		// The old one has no parent, so this is a fresh platform, not the old one moved back.
		final TimedPlatform back = GameDriver.find(scene, TimedPlatform.class);
		assertEquals(platformX, back.getX(), 0);
		assertEquals(platformY, back.getY(), 0);
		assertEquals(BodyType.StaticBody, back.getBody().getType());
		assertEquals("falling", back.getBody().getUserData());

		// a point a frame, and a speed-up at 500
		final Text score = GameDriver.find(scene.hud, Text.class);
		// The number starts at the eighth character of the score text.
		final int points = Integer.parseInt(score.getText().toString().substring(7));
		// At a point a frame and 60 frames a second, starting from 100 points this waits (495 −
		// 100) / 60 ≈ 6.6 s.
		game.run((495 - points) / 60f);
		assertEquals(495, Integer.parseInt(score.getText().toString().substring(7)), 1);
		assertEquals(5, scene.chaseBody.getLinearVelocity().y, 0);
		// 0.2 s is 12 more frames, about 507 points, past 500: 5 + 1.5 = 6.5.
		game.run(0.2f);
		assertEquals(6.5f, scene.chaseBody.getLinearVelocity().y, 0);
		assertTrue(scene.speedUpText.isVisible());
	}
}

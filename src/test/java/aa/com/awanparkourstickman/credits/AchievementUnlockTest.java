/*
 * Checks achievements unlocked during a run. Coins stacked on the player unlock score and coin
 * tiers one engine frame at a time; each tier is stored as a true preference and announced by a
 * green text that rises and then hides. A run with no bonus unlocks the no-bonus tier, and a tier
 * already stored is not announced again. frame() advances exactly one engine update, and tiers()
 * collects the stored true keys.
 */
package aa.com.awanparkourstickman.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aa.com.awanparkourstickman.GameDriver;

import android.os.Looper;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: achievements unlocked during a run, stored and announced. */
@RunWith(RobolectricTestRunner.class)
public class AchievementUnlockTest {
	private static final String UNLOCKED = "Achievement unlocked!";

	@Test
	public void coinsUnlockScoreAndCoinTiersOnePerFrameInOrderButNotTheNoBonusTier() {
		final GameDriver game = GameDriver.startAtMenu();
		final GameScene scene = RunTest.started(game);
		final float x = scene.player.getX(), y = scene.player.getY();
		// All 25 coins are placed at the player's position.
		for (int i = 0; i < 25; i++) {
			scene.attachChild(new ScorePickupSprite(scene, x, y, scene.resources.coinRegion, scene.vertexBufferObjectManager));
		}
		// Each row lists the keys that frame adds: none on the first frame, then one or two per
		// frame, ending with collected20.
		final String[][] perFrame = { {}, { "1000", "collected1" }, { "5000", "collected5" }, { "collected10" }, { "collected15" }, { "collected20" } };
		final Set<String> expected = new TreeSet<>();
		for (final String[] tiers : perFrame) {
			// expected accumulates the rows, and TreeSet makes the comparison independent of
			// order.
			frame();
			expected.addAll(Arrays.asList(tiers));
			assertEquals(expected, tiers(game));
		}
		assertEquals(25, scene.collectedCount);
		assertEquals(5000, scene.bonus);
		assertTrue(game.prefs().getBoolean("unlock", false));
		// Seven announcements: 1000, collected1, 5000, collected5, collected10, collected15 and
		// collected20, two plus two plus one plus one plus one.
		assertEquals(7, RunTest.texts(scene, UNLOCKED).size());

		final Text first = RunTest.texts(scene, UNLOCKED).get(0);
		assertEquals(Color.GREEN, first.getColor());
		final float from = first.getY();
		// At 300 px per 1.5 s, 0.5 s gives about 100 px, so more than 90 allows for frame timing.
		game.run(0.5f);
		assertTrue(first.getY() > from + 90); // 300 px in 1.5 s
		assertTrue(first.isVisible());
		// At 1.5 s in all, the text is hidden.
		game.run(1);
		assertFalse(first.isVisible());
	}

	@Test
	public void aBonusFreeThousandUnlocksTheNoBonusTierAndAStoredTierIsNotAnnouncedAgain() {
		final GameDriver game = GameDriver.startAtMenu();
		// 1000 is stored before the run starts, so reaching it must not announce it again.
		game.prefs().edit().putBoolean("1000", true).commit();
		final GameScene scene = RunTest.started(game);
		RunTest.holdView(game);
		// At 16.6 s the score is still short of 1000; the next 0.1 s crosses it and unlocks the
		// no-bonus tier.
		game.run(16.6f); // a point a frame
		assertEquals(Set.of("1000"), tiers(game));
		game.run(0.1f);
		assertEquals(Set.of("1000", "1000nobonus"), tiers(game));
		assertTrue(game.prefs().getBoolean("unlock", false));
		// Only 1000nobonus is announced, since 1000 was already stored.
		assertEquals(1, RunTest.texts(scene, UNLOCKED).size());
	}

	/** One engine update: the engine's tick is the main Looper's next task. */
	private static void frame() {
		// runToNextTask runs exactly one queued task, unlike run(), which runs every task due in a
		// span of time.
		shadowOf(Looper.getMainLooper()).runToNextTask();
	}

	/** The achievement keys stored as true. */
	private static Set<String> tiers(final GameDriver game) {
		final Set<String> keys = new TreeSet<>();
		for (final Map.Entry<String, ?> entry : game.prefs().getAll().entrySet()) {
			// Boolean.TRUE.equals skips false values and non-Boolean entries such as the record
			// and start counter.
			if (Boolean.TRUE.equals(entry.getValue()) && !entry.getKey().equals("unlock")) {
				keys.add(entry.getKey());
			}
		}
		return keys;
	}
}

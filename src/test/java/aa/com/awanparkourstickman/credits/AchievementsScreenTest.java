/*
 * Opens the achievements screen with every third key stored. It checks that the fifteen entries
 * show their localized name with completed or not completed below, that opening it clears the
 * unlock flag, and that vertical drags scroll the list within its limits. KEYS and NAMES are
 * parallel arrays, so reordering one breaks the pairing. A state is paired with its name by
 * position: the same x, 450 lower.
 */
package aa.com.awanparkourstickman.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import aa.com.awanparkourstickman.GameDriver;
import aa.com.awanparkourstickman.R;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the achievements screen. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsScreenTest {
	/**
	 * Five score tiers, five coin tiers, then five no-bonus tiers.
	 */
	private static final String[] KEYS = { "1000", "5000", "10000", "15000", "20000", "collected1", "collected5",
			"collected10", "collected15", "collected20", "1000nobonus", "5000nobonus", "10000nobonus", "15000nobonus",
			"20000nobonus" };
	private static final int[] NAMES = { R.string.achievement_1000, R.string.achievement_5000,
			R.string.achievement_10000, R.string.achievement_15000, R.string.achievement_20000,
			R.string.achievement_coins_1, R.string.achievement_coins_5, R.string.achievement_coins_10,
			R.string.achievement_coins_15, R.string.achievement_coins_20, R.string.achievement_1000_no_bonus,
			R.string.achievement_5000_no_bonus, R.string.achievement_10000_no_bonus,
			R.string.achievement_15000_no_bonus, R.string.achievement_20000_no_bonus };

	@Test
	public void theButtonOpensFifteenEntriesMarkedFromWhatIsStoredScrollableAndClearsTheBadge() {
		// Every third key stored, so each tier group has entries of both kinds
		final SharedPreferences.Editor stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		// i = 0, 3, 6, 9, 12 stores 1000, 15000, collected5, collected20 and 5000nobonus.
		for (int i = 0; i < KEYS.length; i += 3) {
			stored.putBoolean(KEYS[i], true);
		}
		stored.putBoolean("unlock", true).commit();
		final GameDriver game = GameDriver.startAtMenu();

		// The PlayButtonSprite is the button that leads to the achievements screen.
		game.tap(GameDriver.find(game.scene(), PlayButtonSprite.class));
		assertTrue(game.scene() instanceof LoadingScene);
		game.run(2.1f);
		// scrollContent holds the entries, and its y is the scroll offset.
		final Entity list = (Entity) ((AchievementsScene) game.scene()).scrollContent;
		final List<Text> texts = RunTest.children(list, Text.class);
		// Each entry's state is written 450 below its name
		final Map<String, String> states = new HashMap<>();
		for (final Text name : texts) {
			for (final Text state : texts) {
				// Positions are compared exactly, as floats.
				if (state.getX() == name.getX() && state.getY() == name.getY() - 450) {
					states.put(name.getText().toString(), state.getText().toString());
				}
			}
		}
		// Fifteen distinct names each found a state, so no entry is missing or duplicated.
		assertEquals(15, states.size());
		for (int i = 0; i < KEYS.length; i++) {
			// i % 3 == 0 picks out the keys stored above.
			final int state = i % 3 == 0 ? R.string.achievement_completed : R.string.achievement_not_completed;
			// The key is the failure message, so a mismatch names the entry.
			assertEquals(KEYS[i], game.activity.getString(state), states.get(game.activity.getString(NAMES[i])));
		}
		// The default true makes an absent flag fail, so the flag must be stored as false.
		assertFalse(game.prefs().getBoolean("unlock", true));

		// The finger going up pulls the list up, until 250 + 7 full rows * 1200 - 1000; going down, to 0
		drag(game, 200, 3200, 1);
		// One drag of 3000 moves the list part of the way toward its limit.
		assertTrue(list.getY() > 0 && list.getY() < 7650);
		// 250 + 7 × 1200 − 1000 = 7650; six more drags reach it and stop there.
		drag(game, 200, 3200, 6);
		assertEquals(7650, list.getY(), 0);
		drag(game, 3700, 200, 6);
		// Dragging the finger down the same way brings the list back to 0 and no lower.
		assertEquals(0, list.getY(), 0);
	}

	private static void drag(final GameDriver game, final float fromY, final float toY, final int times) {
		for (int i = 0; i < times; i++) {
			game.drag(1080, fromY, toY);
		}
	}
}

/*
 * Drives the game from the main menu into hat selection and then into a level, checking the grid
 * and the level's player. openHats must be called while the current scene is the MainMenuScene,
 * because it casts to that type. The tests sort the grid's children by type into three groups:
 * frames, hat slots, and the no-hat label. They then check which sprite the loaded player carries.
 * The second test returns to the menu between rounds, so each round starts from the same place.
 */
package aa.com.awanparkourstickman.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import aa.com.awanparkourstickman.GameDriver;
import aa.com.awanparkourstickman.R;
import aa.com.awanparkourstickman.manager.ResourceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: menu item 0, the hat grid and its scroll, and a level with the hat picked. */
@RunWith(RobolectricTestRunner.class)
public class HatSelectTest {
	private final ResourceManager res = ResourceManager.getInstance();

	@Test
	public void playOpensTheScrollableHatGridAndASlotStartsALevelWearingThatHat() {
		final GameDriver game = GameDriver.startAtMenu();
		final HatSelectScene hats = openHats(game);
		final Entity grid = (Entity) hats.hatContainer;
		// The three lists are filled together in child order, so comparing two of them also
		// compares their order.
		final List<Object> frames = new ArrayList<>(), slots = new ArrayList<>(), shown = new ArrayList<>();
		// HatOptionSprite must be tested before Sprite: the cast at the add shows it is a Sprite
		// too, so the other order would count every hat as a frame.
		for (int i = 0; i < grid.getChildCount(); i++) {
			final IEntity e = grid.getChildByIndex(i);
			// Positions are stored as lists of two Floats, so frames and slots compare by value
			// with equals.
			final List<Float> at = Arrays.asList(e.getX(), e.getY());
			if (e instanceof HatOptionSprite) {
				slots.add(at);
				shown.add(((Sprite) e).getTextureRegion());
			} else if (e instanceof Sprite) {
				frames.add(at);
			} else if (isNoHat(e)) {
				slots.add(at);
			}
		}
		assertEquals(Arrays.asList(res.richHatRegion, res.bombHatRegion, res.cowboyHatRegion), shown);
		// The no-hat label and the three hats each sit on a frame
		assertEquals(frames, slots);

		// The finger going up pulls the grid up, 3.5 times as far, up to 250 + 2 rows * 600 - 1000
		game.drag(1080, 500, 1000); // clear of the slots
		assertTrue(grid.getY() > 0 && grid.getY() < 450);
		game.drag(1080, 500, 2500);
		// A longer drag stops at the cap worked out in the comment above: 250 + 1200 - 1000 = 450.
		assertEquals(450, grid.getY(), 0);
		game.drag(1080, 3500, 500);
		// Dragging back down past the start leaves the grid at 0, its lower limit.
		assertEquals(0, grid.getY(), 0);

		game.tap(GameDriver.find(grid, HatOptionSprite.class)); // the first hat
		assertTrue(game.scene() instanceof LoadingScene);
		// 2.1 s is the wait the tests use for a loading scene to hand over to the next scene.
		game.run(2.1f);
		assertEquals(res.richHatRegion, hat(game).getTextureRegion());
	}

	@Test
	public void theOtherSlotsGiveTheirOwnHatAndTheNoHatSlotNone() {
		final GameDriver game = GameDriver.startAtMenu();
		// Slot 1, the first hat, is already covered by the test above.
		for (final int slot : new int[] { 0, 2, 3 }) {
			// Each round reopens the hat scene from the menu, so the back step and 3.1 s wait at
			// the end must land on MainMenuScene; otherwise the cast in openHats fails.
			final Entity grid = (Entity) openHats(game).hatContainer;
			// Slot 0 is the no-hat label, 1 to 3 the hats
			final List<IEntity> slots = new ArrayList<>();
			for (int i = 0; i < grid.getChildCount(); i++) {
				// These are the same slot rules as in the first test, so the list index gives the
				// slot number: 0 is no hat, 1 to 3 are the hats in grid order.
				if (grid.getChildByIndex(i) instanceof HatOptionSprite || isNoHat(grid.getChildByIndex(i))) {
					slots.add(grid.getChildByIndex(i));
				}
			}
			game.tap(slots.get(slot));
			game.run(2.1f);
			if (slot == 0) {
				assertNull(hat(game));
			} else {
				// Slot 2 gives the bomb hat and slot 3 the cowboy hat, matching the grid order
				// checked in the first test.
				assertEquals(slot == 2 ? res.bombHatRegion : res.cowboyHatRegion, hat(game).getTextureRegion());
			}
			game.back();
			game.run(3.1f);
		}
	}

	private static HatSelectScene openHats(final GameDriver game) {
		// This taps the first IMenuItem found in the main menu's menuScene, which is menu item 0.
		game.tap(GameDriver.find(((MainMenuScene) game.scene()).menuScene, IMenuItem.class));
		assertTrue(game.scene() instanceof LoadingScene);
		game.run(2.1f);
		return (HatSelectScene) game.scene();
	}

	private boolean isNoHat(final IEntity e) {
		// The text is compared with the string resource rather than a literal, so the check
		// follows the app's own strings.
		return e instanceof Text && ((Text) e).getText().equals(res.activity.getString(R.string.no_hat));
	}

	private static AnimatedCharacterSprite hat(final GameDriver game) {
		// In the no-hat round this is expected to come back null.
		return GameDriver.find(((GameScene) game.scene()).player, AnimatedCharacterSprite.class);
	}
}

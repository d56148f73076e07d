/*
 * Launches the game and checks that the start counter becomes 1, that the splash stays up through
 * 3.7 s and gives way to the menu by 4.1 s, and that theme music plays with the banner visible. It
 * then prints the menu's entity tree to standard output: one line per entity with its class,
 * position and scaled size, each level indented by two more spaces.
 */
package aa.com.awanparkourstickman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aa.com.awanparkourstickman.credits.MainMenuScene;
import aa.com.awanparkourstickman.credits.SplashScene;
import aa.com.awanparkourstickman.manager.ResourceManager;

import android.view.View;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1, and the README's start command: it prints what the menu holds. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startIsCountedAndTheSplashGivesWayToTheMenuAfterFourSeconds() {
		final GameDriver game = GameDriver.launch();
		// Preferences start empty in each Robolectric test, so this first launch counts 0 + 1.
		assertEquals(1, game.prefs().getInt("starts", 0));
		assertTrue(game.scene() instanceof SplashScene);
		game.run(3.7f);
		assertTrue(game.scene() instanceof SplashScene);

		// launch already ran 0.1 s, so the splash is still up at 3.8 s and the menu is in place at
		// 4.2 s.
		game.run(0.4f);
		assertTrue(game.scene() instanceof MainMenuScene);
		assertTrue(ResourceManager.getInstance().themeMusic.isPlaying());
		assertEquals(View.VISIBLE, game.activity.findViewById(R.id.adView).getVisibility());
		print(game.scene(), "");
	}

	private static void print(final IEntity entity, final String indent) {
		// Sizes are multiplied by scale to give the displayed size, and %.0f rounds every number
		// to a whole value.
		System.out.printf("%s%s at %.0f,%.0f, %.0fx%.0f%n", indent, entity.getClass().getSimpleName(), entity.getX(), entity.getY(), entity.getWidth() * entity.getScaleX(), entity.getHeight() * entity.getScaleY());
		// The cast requires every node in the tree to be an Entity.
		final Entity node = (Entity) entity;
		for (int i = 0; i < node.getChildCount(); i++) {
			print(node.getChildByIndex(i), indent + "  ");
		}
		// A child scene is not among a scene's children, so it is printed after them, at the same
		// indent.
		if (entity instanceof org.andengine.entity.scene.Scene && ((org.andengine.entity.scene.Scene) entity).getChildScene() != null) {
			print(((org.andengine.entity.scene.Scene) entity).getChildScene(), indent + "  ");
		}
	}
}

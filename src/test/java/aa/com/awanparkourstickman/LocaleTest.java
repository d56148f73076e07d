/*
 * Starts the game under different default locales and checks, by the widths of the play and
 * achievements texture regions, which localized images ResourceManager loaded. The starting
 * default is saved when the test instance is created and restored after each test, since
 * Locale.setDefault is JVM-wide and would affect later tests.
 */
package aa.com.awanparkourstickman;

import static org.junit.Assert.assertEquals;

import aa.com.awanparkourstickman.manager.ResourceManager;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: Italian and French menu images, told apart by their widths. */
@RunWith(RobolectricTestRunner.class)
public class LocaleTest {
	private final Locale saved = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(saved);
	}

	@Test
	public void italianAndFrenchStartsGetTheirPlayImageAndItalianItsAchievementsImage() {
		assertMenuImages(Locale.ITALY, 240, 320);
		// French gets its own play image but keeps the default achievements width of 400.
		assertMenuImages(Locale.FRANCE, 220, 400);
		// Only exact locales are translated.
		assertMenuImages(new Locale("it", "CH"), 200, 400);
	}

	/**
	 * Each call starts a new activity, and the ResourceManager singleton then holds that start's
	 * regions.
	 */
	private static void assertMenuImages(final Locale locale, final float playWidth, final float achievementsWidth) {
		Locale.setDefault(locale);
		GameDriver.startAtMenu();
		// A delta of 0 demands the exact width.
		assertEquals(playWidth, ResourceManager.getInstance().playRegion.getWidth(), 0);
		assertEquals(achievementsWidth, ResourceManager.getInstance().achievementsRegion.getWidth(), 0);
	}
}

/*
 * Tests the rate prompt. The stored start counter is seeded before launch: seeding 9 makes this
 * launch the tenth, which shows an AlertDialog, while seeding 10 or a rated flag shows none. The
 * positive button stores rated and starts a view intent, using the market link when a store
 * package is installed and the web page otherwise. The negative button only closes the prompt.
 * Robolectric's shadows record the started intents and the latest dialog.
 */
package aa.com.awanparkourstickman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 3: the rate prompt of the tenth start. */
@RunWith(RobolectricTestRunner.class)
public class RateTest {
	@Test
	public void tenthStartAsksToRateAndYesStoresRatedAndOpensTheStoreApp() {
		final PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		// Installing a package with the store's name is what makes the game choose the market
		// link.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
		final GameDriver game = startAfter(9, false);
		click(game, DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.prefs().getBoolean("rated", false));
		final Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=aa.com.awanparkourstickman", intent.getDataString());
	}

	@Test
	public void withoutTheStoreAppYesOpensTheWebPage() {
		final GameDriver game = startAfter(9, false);
		click(game, DialogInterface.BUTTON_POSITIVE);
		// No store package is installed here, so the https page is opened.
		assertEquals("https://play.google.com/store/apps/details?id=aa.com.awanparkourstickman", shadowOf(game.activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void noClosesThePromptAndRatesNothing() {
		final GameDriver game = startAfter(9, false);
		click(game, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.prefs().getBoolean("rated", false));
		// A null next activity means nothing was started.
		assertNull(shadowOf(game.activity).getNextStartedActivity());
	}

	@Test
	public void noPromptOnTheEleventhStartNorOnceRated() {
		startAfter(10, false);
		// Neither start creates a dialog, so the latest dialog stays null through both checks.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		startAfter(9, true);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	private static GameDriver startAfter(final int starts, final boolean rated) {
		// commit is synchronous, so the seeded values are in place when the launch reads and
		// increments them.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("starts", starts).putBoolean("rated", rated).commit();
		return GameDriver.startAtMenu();
	}

	/** Presses a button of the prompt the menu shows; the prompt closes. */
	private static void click(final GameDriver game, final int button) {
		final AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(button).performClick();
		// 0.1 s of clock lets any posted dismissal run before the closed state is checked.
		game.run(0.1f);
		assertFalse(prompt.isShowing());
	}
}

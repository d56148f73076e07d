/*
 * Opens the credits through the ModeButtonSprite and checks its five text lines in order. Tapping
 * the first text starts nothing, while tapping the EmailLinkText starts one ACTION_SEND intent of
 * the e-mail type, addressed to the domain shown. With Robolectric's activity checking on, an
 * intent no app resolves starts nothing and the credits scene stays.
 */
package aa.com.awanparkourstickman.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aa.com.awanparkourstickman.GameDriver;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the credits screen and its contact line. */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {
	@Test
	public void theButtonOpensTheCreditsWhoseContactLineAloneOpensAnEmailComposer() {
		final GameDriver game = GameDriver.startAtMenu();
		game.tap(GameDriver.find(game.scene(), ModeButtonSprite.class));
		assertTrue(game.scene() instanceof LoadingScene);
		game.run(2.1f);

		final CreditsScene credits = (CreditsScene) game.scene();
		final List<String> labels = new ArrayList<>();
		// RunTest.children gives the Texts in the order compared, so the expected list fixes the
		// attach order.
		for (final Text label : RunTest.children(credits, Text.class)) {
			labels.add(label.getText().toString());
		}
		assertEquals(Arrays.asList("CREDITS", "Game Developer: Example Studio", "Graphic Designer: Example Studio",
				"Music & Sound Effects: Example Studio", "Contacts: developer@mail.example"), labels);

		// The first Text found depth first is the title.
		game.tap(GameDriver.find(credits, Text.class));
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		game.tap(GameDriver.find(credits, EmailLinkText.class));
		// getNextStartedActivity takes the intent off the queue, so the next call is null unless a
		// second start happened.
		final Intent mail = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("vnd.android.cursor.dir/email", mail.getType());
		assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0].endsWith("@mail.example"));
		// Only the press opens it, not the release too
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		// With no e-mail app nothing opens and the credits stay
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		game.tap(GameDriver.find(credits, EmailLinkText.class));
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		assertSame(credits, game.scene());
	}
}

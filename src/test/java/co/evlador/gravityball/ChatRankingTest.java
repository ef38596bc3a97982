/*
 * Opens the ranking hub from the title screen, clicks its buttons and checks which SDK screen path
 * each one requests, then checks that the back key asks first and leads back to the title. Each
 * test gets its hub through fromTitle, and rootPath reads the intent that the app last started.
 */
package co.evlador.gravityball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.melvodor.lobi.sdk.activity.RootActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The hub as the title's ranking button opens it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatRankingTest {

	@Before
	public void setUp() {
		// Media info keeps the title's players from being null, and sign-up gives the SDK a
		// current user before any screen is built.
		GameTestSupport.mediaInfo();
		GameTestSupport.signUp("Hub");
	}

	private static Chat_Ranking fromTitle() {
		OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
		opening.rankNameBtn.performClick();
		return GameTestSupport.next(opening, Chat_Ranking.class);
	}

	@Test
	public void chatOpensTheGroupListAndRankingTheRankings() {
		Chat_Ranking hub = fromTitle();
		hub.findViewById(R.id.Chat_button).performClick();
		assertEquals("/grouplist", rootPath());

		// A fresh hub for the second button, so its started intent is not mixed with the one
		// already taken from the first.
		hub = fromTitle();
		hub.findViewById(R.id.Ranking_button).performClick();
		assertEquals("/ranking", rootPath());
	}

	@Test
	public void backAsksAndReturnsToTheTitle() {
		Chat_Ranking hub = fromTitle();
		assertTrue(hub.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dialog's negative button leads back to the title; the idle lets its posted work run
		// before next looks for the started activity.
		GameTestSupport.idle(10);
		assertNotNull(GameTestSupport.next(hub, OpeningActivity.class));
	}

	private static String rootPath() {
		Intent intent = shadowOf(GameTestSupport.app()).getNextStartedActivity();
		// The hub must go through the SDK's RootActivity, and the screen it asks for is carried in
		// the path extra.
		assertEquals(RootActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("path");
	}
}

/*
 * Opens the title from the prologue's button and checks its menu both signed in and signed out.
 * setUp clears the SDK user and sets the stone balance to 0, so each test starts signed out with
 * no stones; sign-up then goes either through GameTestSupport.signUp or through the title's
 * nickname dialog, which also grants the first-time stones.
 */
package co.evlador.gravityball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.sdk.LobiCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The title screen, reached from the prologue's button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OpeningActivityTest {

	@Before
	public void setUp() {
		GameTestSupport.mediaInfo();
		GameTestSupport.server();
		Session.setCurrentUser(null);
		GameTestSupport.setPoints(0);
	}

	private OpeningActivity fromPrologue() {
		PrologueActivity prologue = Robolectric.buildActivity(PrologueActivity.class).setup().get();
		prologue.findViewById(R.id.button1).performClick();
		return GameTestSupport.next(prologue, OpeningActivity.class);
	}

	@Test
	public void menuEnablesOnCloudStartAndShowsTheStats() {
		SharedPreferencesStore store = new SharedPreferencesStore();
		// Stats are stored before the title opens, so it shows them as it is created.
		store.setBestScore(GameTestSupport.app(), 123456);
		store.setBestFallBall(GameTestSupport.app(), 42);
		store.setPlayCount(GameTestSupport.app(), 7);
		store.setNickname(GameTestSupport.app(), "Ken");
		GameTestSupport.signUp("Ken");

		OpeningActivity opening = fromPrologue();
		// 100 ms lets the title finish its posted setup before its views are checked.
		GameTestSupport.idle(100);
		assertTrue(opening.startBtn.isEnabled());
		assertEquals(View.GONE, opening.progressBar.getVisibility());
		assertEquals(View.VISIBLE, opening.startBtn.getVisibility());
		assertEquals("BEST SCORE:123456点", text(opening, R.id.text_view_gamers_score));
		assertEquals("BEST FALLBALL:42個", text(opening, R.id.text_view_gamers_fallball));
		assertEquals("プレイカウント 7回", text(opening, R.id.text_view_gamers_play_count));
		assertEquals("Ken", text(opening, R.id.text_view_gravitystone));

		opening.startBtn.performClick();
		assertNotNull(GameTestSupport.next(opening, GravityBallMainGameActivity.class));
	}

	@Test
	public void nicknameSignsUpAndGivesTheBonusOnlyAtZero() {
		OpeningActivity opening = fromPrologue();
		GameTestSupport.idle(100);
		assertEquals(View.VISIBLE, opening.nicknameButton.getVisibility());
		assertEquals(View.INVISIBLE, opening.startBtn.getVisibility());

		signUpThroughDialog(opening, "Mika");
		// The first sign-up at a balance of 0 gives 300 stones; the wait covers the server's
		// answer.
		GameTestSupport.waitFor(() -> GameTestSupport.points() == 300);
		assertTrue(LobiCore.isSignedIn());
		assertEquals("Mika", Session.getCurrentUser().getName());
		assertEquals("Mika", new SharedPreferencesStore().getNickname(GameTestSupport.app()));
		assertEquals(View.VISIBLE, opening.startBtn.getVisibility());

		// A second sign-up with stones in hand gives no bonus.
		Session.setCurrentUser(null);
		// Clearing the user lets the dialog sign up again while the balance stays at 300.
		signUpThroughDialog(opening, "Mika2");
		// The current user is null until the second sign-up answers, hence the null check.
		GameTestSupport.waitFor(() -> "Mika2".equals(Session.getCurrentUser() == null ? null : Session.getCurrentUser().getName()));
		GameTestSupport.idle(100);
		assertEquals(300, GameTestSupport.points());
	}

	private static void signUpThroughDialog(OpeningActivity opening, String name) {
		opening.nicknameButton.performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) opening.nicknameLayout.findViewById(R.id.editText1)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameTestSupport.idle(10);
		// The dialog must have closed once the positive button is pressed.
		assertFalse(dialog.isShowing());
	}

	private static String text(OpeningActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}

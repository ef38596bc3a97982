/*
 * Drives the app's launcher entry with a paused main looper, so posted work runs only when the
 * test lets time pass. Each test starts PrologueActivity from the package's real launch intent,
 * then checks the ways forward to OpeningActivity, a tap or a timed wait, and the confirm dialog
 * that the back key raises.
 */
package co.evlador.gravityball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The launcher shows the prologue and leads to the title screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrologueActivityTest {

	@Before
	public void setUp() {
		GameTestSupport.mediaInfo();
	}

	/**
	 * Resolves the launch intent from the package manager and asserts that it targets
	 * PrologueActivity, so a changed launcher entry fails here before the activity is built with
	 * that intent.
	 */
	private PrologueActivity launch() {
		Intent launcher = GameTestSupport.app().getPackageManager()
				.getLaunchIntentForPackage(GameTestSupport.app().getPackageName());
		assertEquals(PrologueActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(PrologueActivity.class, launcher).setup().get();
	}

	@Test
	public void tapOnNextOrEndOfTheTextOpensTheTitle() {
		PrologueActivity tapped = launch();
		assertTrue(tapped.bgmPlayer.isPlaying());
		assertTrue(tapped.bgmPlayer.isLooping());
		tapped.findViewById(R.id.button1).performClick();
		assertTrue(tapped.isFinishing());
		assertNotNull(GameTestSupport.next(tapped, OpeningActivity.class));

		PrologueActivity waited = launch();
		// There is no tap here: 9000 ms of looper time must be enough for the prologue to end on
		// its own and open the title.
		GameTestSupport.idle(9000);
		assertTrue(waited.isFinishing());
		assertNotNull(GameTestSupport.next(waited, OpeningActivity.class));
	}

	@Test
	public void backAsksBeforeLeavingWhenAdsAreOff() {
		new SharedPreferencesStore().setAdSettings(GameTestSupport.app(), 1, 1);
		PrologueActivity activity = launch();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the positive button's posted work run before finishing is checked.
		GameTestSupport.idle(10);
		assertTrue(activity.isFinishing());
	}
}

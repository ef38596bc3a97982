/*
 * Uses the result screen's adManager to check that the stone balance is read, awarded and
 * announced, and that the helper is absent when ads are off. The result screen is opened with only
 * a score extra.
 */
package co.evlador.gravityball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The points and ads helper as the result screen uses it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TapjoyAdActivityTest {

	@Before
	public void setUp() {
		GameTestSupport.mediaInfo();
		GameTestSupport.signUp("Ads");
	}

	private static RankingActivity result() {
		Intent intent = new Intent(GameTestSupport.app(), RankingActivity.class).putExtra("scoremax", 1000);
		return Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
	}

	@Test
	public void helperKeepsTheBalanceAndTheAdButtonComesBack() {
		GameTestSupport.setPoints(40);
		RankingActivity result = result();
		assertEquals(40, result.adManager.getTotalPoints());
		// The award is confirmed only after 10 ms of looper time: 40 plus 10 gives 50, with a
		// toast naming the amount.
		result.adManager.awardPoints(10);
		GameTestSupport.idle(10);
		assertEquals(50, result.adManager.getTotalPoints());
		assertEquals("GravityStoneを 10獲得しました！", ShadowToast.getTextOfLatestToast());

		GameTestSupport.idle(4000);
		result.menuButton.performClick();
		GameTestSupport.idle(10);
		// After 4000 ms of looper time and a click, the menu button must still be enabled while
		// the title opens.
		assertTrue(result.menuButton.isEnabled());
		assertNotNull(GameTestSupport.next(result, OpeningActivity.class));
	}

	@Test
	public void noAdHelperWhileAdsAreOff() {
		new SharedPreferencesStore().setAdSettings(GameTestSupport.app(), 1, 1);
		assertNull(result().adManager);
		// Under the same settings, a PrologueActivity built without the launcher intent must also
		// skip the helper.
		assertNull(Robolectric.buildActivity(PrologueActivity.class).setup().get().adManager);
	}
}

/*
 * Opens the shop from the title screen with a chosen stone balance and buys items through their
 * confirm dialogs. buy clears the recorded dialogs first, so a click that shows no dialog counts
 * as a refused purchase. The balance is read back after each step to pin down each price.
 */
package co.evlador.gravityball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop as the title's shop button opens it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShopActivityTest {

	@Before
	public void setUp() {
		GameTestSupport.mediaInfo();
		GameTestSupport.signUp("Shopper");
	}

	private static ShopActivity fromTitle(int stones) {
		GameTestSupport.setPoints(stones);
		OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
		opening.shopButton.performClick();
		ShopActivity shop = GameTestSupport.next(opening, ShopActivity.class);
		// Lets 100 ms of the shop's posted start-up work run before anything is inspected.
		GameTestSupport.idle(100);
		return shop;
	}

	private static boolean buy(ShopActivity shop, int button) {
		// Without this reset, a dialog from an earlier purchase would still be the latest one, and
		// a refused click would look accepted.
		ShadowDialog.reset();
		shop.findViewById(button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null) {
			return false;
		}
		((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameTestSupport.idle(10);
		return true;
	}

	@Test
	public void itemsCostTheirPricesUpToThreeAndStartTheGame() {
		ShopActivity shop = fromTitle(1000);
		assertEquals("1000 個", ((TextView) shop.findViewById(R.id.text_view_gravity)).getText().toString());
		// Prices traced from 1000: the first ball costs 50 (leaving 950), the second ball 100
		// (850) and the big hole 200 (650).
		assertTrue(buy(shop, R.id.ball_add_image));
		assertEquals(950, GameTestSupport.points());
		assertTrue(buy(shop, R.id.ball_add_image));
		assertEquals(850, GameTestSupport.points());
		assertTrue(buy(shop, R.id.bighole_add_image));
		assertEquals(650, GameTestSupport.points());
		assertEquals("650 個", ((TextView) shop.findViewById(R.id.text_view_gravity)).getText().toString());
		// After three items the third slot shows a picture, and a fourth item gets no dialog,
		// which leaves 650.
		assertNotNull(((android.widget.ImageView) shop.findViewById(R.id.set_item_image3)).getDrawable());
		assertTrue(!buy(shop, R.id.specal_image));
		assertEquals(650, GameTestSupport.points());

		// Starting the game stores the bought counts before the main game opens.
		shop.findViewById(R.id.button_gamestart).performClick();
		SharedPreferencesStore store = new SharedPreferencesStore();
		assertEquals(2, store.getBallAdd(GameTestSupport.app()));
		assertEquals(1, store.getHoleAdd(GameTestSupport.app()));
		assertEquals(0, store.getTimeAdd(GameTestSupport.app()));
		assertNotNull(GameTestSupport.next(shop, GravityBallMainGameActivity.class));
	}

	@Test
	public void itemsArePricedAndRefusedWhenTheBalanceIsShort() {
		ShopActivity shop = fromTitle(249);
		// From 249 the time item costs 100, leaving 149, which is below the big hole's price of
		// 200 seen in the other test.
		assertTrue(buy(shop, R.id.time1_add_image));
		assertEquals(149, GameTestSupport.points());
		assertTrue(!buy(shop, R.id.bighole_add_image));
		assertEquals("GravityStoneが足りません。", ShadowToast.getTextOfLatestToast());
		assertTrue(!buy(shop, R.id.specal_image));
		assertEquals(149, GameTestSupport.points());

		// The helper itself rejects spending 150 from 149: the balance stays the same and the
		// error is shown as a toast.
		shop.adManager.spendPoints(150);
		assertEquals(149, GameTestSupport.points());
		assertEquals("spendTapPoints error: Balance too low", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unpaidPurchaseAddsNothing() {
		ShopActivity shop = fromTitle(70);
		shop.findViewById(R.id.button_get_stone).performClick();
		// The stone store is opened for a result. Answering it with RESULT_CANCELED and no data
		// must leave the 70 stones unchanged.
		Intent store = org.robolectric.Shadows.shadowOf(shop).getNextStartedActivityForResult().intent;
		org.robolectric.Shadows.shadowOf(shop).receiveResult(store, android.app.Activity.RESULT_CANCELED, null);
		assertEquals(70, GameTestSupport.points());
		assertEquals("ショップ画面に戻りました。", ShadowToast.getTextOfLatestToast());
	}
}

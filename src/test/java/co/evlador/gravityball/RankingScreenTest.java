/*
 * Checks that scores sent by the result screen come back from the SDK's ranking query in rank
 * order, and that the hub's ranking button reaches the SDK's ranking screen. playRound signs up a
 * new player, which makes that player the session user, finishes one round for them and waits
 * until the server holds both of their scores. Because of that wait, rounds for several players
 * can run one after another.
 */
package co.evlador.gravityball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.activity.RootActivity;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI.CursorOrigin;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI.Range;
import com.melvodor.lobi.stub.RankingRoutes;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** From the game: the result screen's scores in the ranking, the hub's ranking button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RankingScreenTest {

	@Before
	public void setUp() {
		GameTestSupport.mediaInfo();
	}

	/** A round ends with this score, as time-up opens the result screen, for a new player. */
	private static String playRound(String name, int score) {
		GameTestSupport.signUp(name);
		final String uid = Session.getCurrentUser().getUid();
		Intent intent = new Intent(GameTestSupport.app(), RankingActivity.class)
				.putExtra("scoremax", score).putExtra("coloreball", 0);
		// With 0 fall balls the total sent equals the score, which is why the ranking later shows
		// exactly 310000 and 130000.
		Robolectric.buildActivity(RankingActivity.class, intent).setup();
		GameTestSupport.waitFor(() -> RankingRoutes.score(GameTestSupport.server, "best_fallball", uid) != null
				&& RankingRoutes.score(GameTestSupport.server, "best_score", uid) != null);
		return uid;
	}

	@Test
	public void resultScoresComeBackInTheRankingBestFirst() throws Exception {
		String low = playRound("Low", 130000);
		String high = playRound("High", 310000);
		// A one-slot array lets the anonymous callback hand its result back. The test polls that
		// slot because the answer arrives asynchronously.
		final JSONObject[] page = new JSONObject[1];
		LobiRankingAPI.getRanking("best_score", Range.All, CursorOrigin.Top, 0, 100, new APICallback() {
			@Override
			public void onResult(int status, JSONObject result) {
				page[0] = result;
			}
		});
		GameTestSupport.waitFor(() -> page[0] != null);
		JSONArray orders = page[0].getJSONArray("orders");
		// Both positions start at -1, so if the low player is missing, highAt < lowAt fails. Every
		// row is also checked for rank i + 1 and for a score no higher than the row before it.
		int lowAt = -1, highAt = -1;
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			assertEquals(i + 1, order.getInt("rank"));
			assertTrue(i == 0 || orders.getJSONObject(i - 1).getLong("score") >= order.getLong("score"));
			String uid = order.getJSONObject("user").getString("uid");
			lowAt = uid.equals(low) ? i : lowAt;
			highAt = uid.equals(high) ? i : highAt;
		}
		assertTrue(highAt >= 0 && highAt < lowAt);
		assertEquals(310000, orders.getJSONObject(highAt).getLong("score"));
		assertEquals(130000, orders.getJSONObject(lowAt).getLong("score"));
	}

	@Test
	public void hubsRankingButtonOpensTheRankings() {
		GameTestSupport.signUp("Hub ranker");
		OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
		opening.rankNameBtn.performClick();
		Chat_Ranking hub = GameTestSupport.next(opening, Chat_Ranking.class);
		hub.findViewById(R.id.Ranking_button).performClick();

		// The started intent is taken from the application's queue of started activities.
		Intent root = shadowOf(GameTestSupport.app()).getNextStartedActivity();
		assertEquals(RootActivity.class.getName(), root.getComponent().getClassName());
		// The root screen opens the path and finishes.
		Robolectric.buildActivity(RootActivity.class, root).setup().destroy();
		Intent started = shadowOf(GameTestSupport.app()).getNextStartedActivity();
		// The SDK's RankingActivity is written with its full name because the game package has its
		// own RankingActivity.
		assertEquals(com.melvodor.lobi.sdk.ranking.RankingActivity.class.getName(), started.getComponent().getClassName());
	}
}

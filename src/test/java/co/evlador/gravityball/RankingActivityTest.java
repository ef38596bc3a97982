/*
 * Opens the result screen with the extras that time-up passes, a score under "scoremax" and fall
 * balls under "coloreball", for a newly signed-up player with zero stones. One test follows a
 * round's total into the local bests, the cloud-data preferences and the server's two rankings.
 * The other walks a table of totals through rank classes and stone rewards.
 */
package co.evlador.gravityball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.stub.RankingRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The result screen as the game's time-up opens it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RankingActivityTest {

	@Before
	public void setUp() {
		GameTestSupport.mediaInfo();
		GameTestSupport.signUp("Ranker");
		GameTestSupport.setPoints(0);
	}

	private static RankingActivity afterRound(int score, int fallBalls) {
		Intent intent = new Intent(GameTestSupport.app(), RankingActivity.class)
				.putExtra("scoremax", score).putExtra("coloreball", fallBalls);
		return Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
	}

	@Test
	public void resultSavesTheBestsAndSendsTheScores() {
		SharedPreferencesStore store = new SharedPreferencesStore();
		// A stored best above this round's total must survive, so 500000 stays the best even
		// though the round's total is still counted and sent.
		store.setBestScore(GameTestSupport.app(), 500000);
		RankingActivity result = afterRound(100000, 30);
		// The total is 115000: the 100000 score plus 15000 earned by the 30 fall balls.
		assertEquals("115000", text(result, R.id.total_score));
		assertEquals(1, store.getPlayCount(GameTestSupport.app()));
		assertEquals(500000L, (long) store.getBestScore(GameTestSupport.app()));
		assertEquals(30L, (long) store.getBestFallBall(GameTestSupport.app()));
		assertEquals(115000, GameTestSupport.app().getSharedPreferences("app_c_cloud_data", Context.MODE_PRIVATE).getInt("totalscore", 0));

		String uid = Session.getCurrentUser().getUid();
		// Scores are sent asynchronously, so the test polls until both boards hold an entry for
		// this user. The best_score board gets the round's total of 115000, not the kept local
		// best.
		GameTestSupport.waitFor(() -> RankingRoutes.score(GameTestSupport.server, "best_fallball", uid) != null
				&& RankingRoutes.score(GameTestSupport.server, "best_score", uid) != null);
		assertEquals(Long.valueOf(115000), RankingRoutes.score(GameTestSupport.server, "best_score", uid));
		assertEquals(Long.valueOf(30), RankingRoutes.score(GameTestSupport.server, "best_fallball", uid));

		GameTestSupport.idle(4000);
		result.menuButton.performClick();
		assertNotNull(GameTestSupport.next(result, OpeningActivity.class));
	}

	@Test
	public void totalPicksTheRankAndTheStoneReward() {
		// The second row's 100000 score alone is below the first row's 119999, so it reaches the
		// second class only through its 40 fall balls. Most other rows sit at band edges, where an
		// off-by-one threshold would change the class.
		int[][] cases = {
				// score, fall balls, rank class, stones
				{119999, 0, R.string.rankclass1, 0},
				{100000, 40, R.string.rankclass2, 10},
				{299999, 0, R.string.rankclass3, 20},
				{449999, 0, R.string.rankclass4, 50},
				{599999, 0, R.string.rankclass5, 100},
				{799999, 0, R.string.rankclass6, 200},
				{800000, 0, R.string.rankclass7, 500}};
		for (int[] c : cases) {
			int before = GameTestSupport.points();
			RankingActivity result = afterRound(c[0], c[1]);
			assertEquals(result.getString(c[2]), text(result, R.id.rank_coment));
			// The reward is asserted only after 4000 ms of looper time, and as a difference from
			// the balance before, because every round adds to the same balance.
			GameTestSupport.idle(4000);
			assertEquals(before + c[3], GameTestSupport.points());
		}
	}

	private static String text(RankingActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}

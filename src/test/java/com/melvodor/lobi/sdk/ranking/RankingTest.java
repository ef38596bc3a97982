/*
 * Exercises rankings through the public API calls and the screens that show them, against a
 * LobiServer that both ApiClient classes are pointed at. Every call answers on a callback, and
 * Result turns each answer into a blocking wait of up to 10 seconds. sendThreeScores seeds a fixed
 * ranking, which tests extend with more users before opening RankingActivity, paging, or building
 * ProfileRankingView over alice's status. signUp makes the new user current, so the order of
 * signUp and send calls decides whose score each send records.
 */
package com.melvodor.lobi.sdk.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.api.ResponseCallback;
import com.melvodor.lobi.libnakamap.api.StatusResult;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.ranking.api.AdRequests;
import com.melvodor.lobi.libnakamap.ranking.api.ApiClient;
import com.melvodor.lobi.libnakamap.value.StatusValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.LobiCoreAPI;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI.CursorOrigin;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI.Range;
import com.melvodor.lobi.sdk.ranking.profile.ProfileRankingView;
import com.melvodor.lobi.stub.LobiServer;
import com.melvodor.lobi.stub.StubServerConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Scores sent as the game sends them, the ranking pages and the "/ranking" screen, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    /** Waits for the one answer of a call. */
    static final class Result implements APICallback {
        /**
         * A one-shot latch, so each Result serves exactly one call and a new one is made per
         * request.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Written on the callback's thread and read only after await. The latch's countdown and
         * await make these writes visible to the reading thread.
         */
        int status;
        JSONObject json;

        @Override
        public void onResult(final int status, final JSONObject result) {
            this.status = status;
            this.json = result;
            done.countDown();
        }

        Result await() throws InterruptedException {
            // Fails with "no answer" if the callback has not run within 10 seconds.
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    private LobiServer server;

    @Before
    public void setUp() {
        server = LobiServer.start();
        // The general ApiClient and the ranking ApiClient are separate classes, and both are
        // pointed at the same server.
        com.melvodor.lobi.libnakamap.api.ApiClient.setConfig(new StubServerConfig(server));
        ApiClient.setConfig(new StubServerConfig(server));
        LobiCore.setup(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Only the ranking ApiClient's config is cleared here.
        ApiClient.setConfig(null);
        server.stop();
    }

    /** Signs a new user up; it becomes the current user. */
    static UserValue signUp(final String name) throws InterruptedException {
        final Result result = new Result();
        LobiCoreAPI.signupWithBaseName(name, result);
        // The tests treat status 0 as success.
        assertEquals(0, result.await().status);
        return Session.getCurrentUser();
    }

    static void send(final String rankingId, final long score) throws InterruptedException {
        final Result result = new Result();
        LobiRankingAPI.sendRanking(rankingId, score, result);
        // The response JSON is the failure message, so a rejected send shows the server's answer.
        assertEquals(String.valueOf(result.json), 0, result.await().status);
    }

    static JSONObject page(final int cursor, final int limit) throws InterruptedException {
        final Result result = new Result();
        // Always reads best_score over the whole range, counted from the top, with the caller's
        // cursor and limit.
        LobiRankingAPI.getRanking("best_score", Range.All, CursorOrigin.Top, cursor, limit, result);
        assertEquals(0, result.await().status);
        return result.json;
    }

    /** alice 300 (and a lower 200 later, which leaves her best), bob 500, carol 100; gives alice. */
    private UserValue sendThreeScores() throws InterruptedException {
        final UserValue alice = signUp("alice");
        send("best_score", 300);
        // alice also scores 7 in best_fallball, which gives the tests a second ranking.
        send("best_fallball", 7);
        signUp("bob");
        send("best_score", 500);
        signUp("carol");
        send("best_score", 100);
        // Switches back to alice without signing up, so the 200 is recorded as hers. Later asserts
        // show her ranked at 300, so the lower score leaves her best unchanged.
        Session.setCurrentUser(alice);
        send("best_score", 200);
        return alice;
    }

    private static <T extends RankingActivity> ListView waitForRows(final ActivityController<T> controller, final int rows)
            throws InterruptedException {
        final ListView list = (ListView) controller.get().findViewById(R.id.lobi_ranking_list);
        // Polls up to 400 times with 50 ms between checks, about 20 seconds. The count is then
        // asserted exactly, so too many rows fail as well as too few.
        for (int i = 0; i < 400 && list.getAdapter().getCount() < rows; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }

    private static String rowText(final ListView list, final int position, final int id) {
        // Builds a fresh row view from the adapter for the position, so this works even for rows
        // that are not laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void rankingScreenShowsItsEntriesBestFirst() throws Exception {
        sendThreeScores();
        signUp("dave");
        // dave's 200 equals alice's later score, but she ranks on her 300. That gives the order
        // bob 500, alice 300, dave 200, carol 100.
        send("best_score", 200);

        // With EXTRA_RANKING_ID set, the screen shows that one ranking. Without it, as in the
        // rankings test, it lists the rankings.
        final Intent intent = new Intent().putExtra(RankingActivity.EXTRA_RANKING_ID, "best_score");
        final ActivityController<RankingActivity> controller = Robolectric.buildActivity(RankingActivity.class, intent).setup();
        final ListView list = waitForRows(controller, 4);
        final String[] names = { "bob", "alice", "dave", "carol" };
        final String[] ranks = { "Rank 1: 500", "Rank 2: 300", "Rank 3: 200", "Rank 4: 100" };
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], rowText(list, i, R.id.lobi_ranking_name));
            assertEquals(ranks[i], rowText(list, i, R.id.lobi_ranking_rank));
        }
        assertEquals("best_score", ((TextView) controller.get().findViewById(R.id.lobi_ranking_title)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void pagesEndWithNextCursorMinusOne() throws Exception {
        sendThreeScores();
        signUp("dave");
        // dave sent nothing, so only three users are ranked. The first page of two holds bob and
        // alice and gives next_cursor 2.
        final JSONObject first = page(0, 2);
        assertEquals(2, first.getJSONArray("orders").length());
        assertEquals(2, first.getInt("next_cursor"));
        final JSONObject last = page(2, 2);
        // Starting at cursor 2, only carol remains. A short last page reports next_cursor -1.
        assertEquals(1, last.getJSONArray("orders").length());
        assertEquals("carol", last.getJSONArray("orders").getJSONObject(0).getJSONObject("user").getString("name"));
        assertEquals(-1, last.getInt("next_cursor"));
        // dave sent nothing: no place of his own.
        assertEquals(JSONObject.NULL, last.get("self_order"));
    }

    @Test
    public void rankingsScreenShowsMyRankAndOpensARanking() throws Exception {
        sendThreeScores();
        // erin scores 9 in best_fallball, beating alice's 7, and has no best_score. Her list
        // therefore shows both rankings, with "No rank yet" and "Rank 1".
        signUp("erin");
        send("best_fallball", 9);

        final ActivityController<RankingActivity> controller = Robolectric.buildActivity(RankingActivity.class).setup();
        final ListView list = waitForRows(controller, 2);
        assertEquals("best_score", rowText(list, 0, R.id.lobi_ranking_name));
        assertEquals("No rank yet", rowText(list, 0, R.id.lobi_ranking_rank));
        assertEquals("Rank 1", rowText(list, 1, R.id.lobi_ranking_rank));

        // Position 1 is the best_fallball row, so its ranking screen should open.
        list.performItemClick(list.getChildAt(1), 1, 1);
        final Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("best_fallball", started.getStringExtra(RankingActivity.EXTRA_RANKING_ID));
        controller.pause().stop().destroy();
    }

    /** The profile's body as ProfileFragment lays it out. */
    public static class ProfileHost extends Fragment {
        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle state) {
            return inflater.inflate(R.layout.lobi_profile_profile_fragment, container, false);
        }
    }

    @Test
    public void profileSectionShowsTheUsersRanksAndOpensTheRankings() throws Exception {
        final UserValue alice = sendThreeScores();
        final UserValue viewer = signUp("erin");
        // alice's status as the profile asks for it.
        final Map<String, String> params = new HashMap<String, String>();
        // The status is requested as erin, the viewer, for alice's uid.
        params.put("token", viewer.getToken());
        params.put("uid", alice.getUid());
        // The array lets the anonymous callback hand the status out. The error paths only release
        // the latch and leave it null.
        final StatusValue[] status = new StatusValue[1];
        final CountDownLatch done = new CountDownLatch(1);
        com.melvodor.lobi.libnakamap.api.ApiClient.getUserStatus(params, new ResponseCallback() {
            @Override
            public void onResponse(final Object response) {
                status[0] = ((StatusResult) response).status;
                done.countDown();
            }

            @Override
            public void onError(final int statusCode, final String body) {
                done.countDown();
            }

            @Override
            public void onError(final Throwable e) {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));

        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final ProfileHost host = new ProfileHost();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // Rows are asserted straight after construction, so the view is filled from alice's status
        // without waiting.
        new ProfileRankingView(status[0], host, activity, false, alice.getUid());
        final LinearLayout list = (LinearLayout) host.getView().findViewById(R.id.lobi_profile_profile_cover_content_ranking_list);
        assertEquals(2, list.getChildCount());
        assertEquals("best_score", ((TextView) list.getChildAt(0).findViewById(R.id.lobi_ranking_name)).getText().toString());
        // alice is rank 2 in best_score, behind bob's 500, and rank 1 in best_fallball, since
        // nobody else in this test scores there.
        assertEquals("Rank 2", ((TextView) list.getChildAt(0).findViewById(R.id.lobi_ranking_rank)).getText().toString());
        assertEquals("Rank 1", ((TextView) list.getChildAt(1).findViewById(R.id.lobi_ranking_rank)).getText().toString());

        list.getChildAt(1).performClick();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("best_fallball", started.getStringExtra(RankingActivity.EXTRA_RANKING_ID));
        // The read-more row opens "/ranking" with no ranking id, which is the list of all
        // rankings.
        host.getView().findViewById(R.id.lobi_profile_profile_cover_content_ranking_area_read_more)
                .findViewById(R.id.lobi_list_row_area).performClick();
        started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/ranking", started.getStringExtra("path"));
        assertNull(started.getStringExtra(RankingActivity.EXTRA_RANKING_ID));
    }

    @Test
    public void refreshedTokenIsTheOneLaterRequestsSend() throws Exception {
        signUp("alice");
        final String old = Session.getCurrentUser().getToken();
        final Result result = new Result();
        // The refreshed token must differ from the old one and be stored in both the session and
        // PrefStore.
        AdRequests.refreshAccessTokenAsync(result);
        assertEquals(0, result.await().status);
        final String token = result.json.getString("access_token");
        assertNotEquals(old, token);
        assertEquals(token, Session.getCurrentUser().getToken());
        assertEquals(token, PrefStore.getValue("kKLRDBAccountKey1", "token", null));
        // The send uses the refreshed token. The page then holds exactly this one score of 10,
        // which shows the server accepted it.
        send("best_score", 10);
        assertEquals(1, page(0, 20).getJSONArray("orders").length());
    }
}

/*
 * Tests PublicGroupsSection by hosting the profile layout in a fragment of a bare FragmentActivity
 * and constructing the section over that fragment. setUp puts user u1 straight into the
 * LobiServer, makes the same user current, and routes every path the section opens to a plain
 * Activity, since only the intents' extras are checked. For one's own profile the rows arrive
 * after a wait and carry a visibility label per group. For another user's profile they are built
 * at once from the status's public_groups array. Started intents are read back in order through
 * next.
 */
package com.melvodor.lobi.sdk.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.StatusValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.chat.R;
import com.melvodor.lobi.stub.LobiServer;
import com.melvodor.lobi.stub.StubServerConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/**
 * The public-groups section of a profile against the server stand-in: one's own groups with
 * their visibility, another user's from the status, and where its rows and links lead.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicGroupsSectionTest {

    /** The profile screen's body, whose public-groups area the section fills. */
    public static class ProfileBody extends Fragment {
        /**
         * Inflates the real profile layout, so the section finds its list, banner and links under
         * this fragment's view.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return inflater.inflate(com.melvodor.lobi.sdk.R.layout.lobi_profile_profile_fragment, container, false);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private LobiServer server;
    private ActivityController<FragmentActivity> controller;
    private Fragment body;
    private UserValue me;

    @Before
    public void setUp() throws Exception {
        // PrefStore is initialised before the server, session and screens are set up.
        PrefStore.init(app);
        server = LobiServer.start();
        ApiClient.setConfig(new StubServerConfig(server));
        PathRouter.setContext(app);
        // Any Activity class serves as the route target here, because the tests read only the
        // "path" and other extras of the started intent.
        PathRouter.registerPath("/grouplist/chat", Activity.class);
        PathRouter.registerPath("/profile/public_groups", Activity.class);
        PathRouter.registerPath("/profile/public_groups_visibility", Activity.class);
        // The user is added to the server's map directly instead of signing up, which fixes the
        // uid and token as "u1" and "token-u1".
        LobiServer.User alice = new LobiServer.User();
        alice.uid = "u1";
        alice.token = "token-u1";
        alice.name = "alice";
        server.users.put(alice.uid, alice);
        // This session user has the same uid and token as the server's user, so requests made with
        // it match that record.
        me = new UserValue(new JSONObject().put("uid", "u1").put("token", "token-u1").put("name", "alice"));
        Session.setCurrentUser(me);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        body = new ProfileBody();
        // commitNow attaches the fragment synchronously, so body.getView() is already non-null
        // when a test begins.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, body).commitNow();
    }

    @After
    public void tearDown() {
        // Takes the activity through pause, stop and destroy in lifecycle order, then stops the
        // server.
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Every group made here is public and has u1 as a member, with the given visibility code
     * stored for u1. u1 leads the group only when the leader argument is "u1". nextId gives each
     * group a fresh uid.
     */
    private LobiServer.Group group(String name, String leader, String visibility) {
        LobiServer.Group g = new LobiServer.Group();
        g.uid = server.nextId("g");
        g.name = name;
        g.kind = "public";
        g.leader = leader;
        g.members.add("u1");
        g.visibility.put("u1", visibility);
        server.groups.put(g.uid, g);
        return g;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Allows up to 2000 passes with a 10 ms sleep each, about 20 seconds plus idling time,
        // then fails with an AssertionError.
        for (int i = 0; i < 2000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private Intent next() throws Exception {
        // The one-element array lets the lambda keep the intent it polled. Each
        // getNextStartedActivity call consumes an intent, so next returns started intents one by
        // one, in order.
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOwnGroupsWithTheirVisibilityAndOpensThem() throws Exception {
        // The asserts expect codes "0", "1" and "2" to read "Only me", "Friends" and "Everyone".
        // Only the first group is led by u1.
        LobiServer.Group mine = group("Cube fans", "u1", "0");
        group("Block party", "u2", "1");
        group("Open house", "u2", "2");
        // The status carries only a count and no public_groups array. The rows appear only after
        // waitFor, so for one's own profile they are loaded by a request.
        StatusValue status = new StatusValue(new JSONObject().put("user", me.toJSONObject())
                .put("public_groups_count", "3"));

        // The section is constructed only for its effect on body's views. true marks one's own
        // profile here, and the other test passes false for another user.
        new PublicGroupsSection(status, body, controller.get(), true, me.getToken());
        final LinearLayout list = (LinearLayout) body.getView()
                .findViewById(R.id.lobi_profile_profile_cover_content_public_groups_list);
        waitFor(() -> list.getChildCount() == 3);
        View first = list.getChildAt(0);
        assertEquals("Cube fans", text(first, R.id.lobi_group_title));
        assertEquals("Only me", text(first, R.id.lobi_group_list_visibility_text));
        // The leader badge shows on the group u1 leads and stays hidden on the groups led by u2.
        assertEquals(View.VISIBLE, first.findViewById(R.id.lobi_group_item_leader).getVisibility());
        assertEquals("Friends", text(list.getChildAt(1), R.id.lobi_group_list_visibility_text));
        assertEquals("Everyone", text(list.getChildAt(2), R.id.lobi_group_list_visibility_text));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.lobi_group_item_leader).getVisibility());

        // A row click opens the group's chat, carrying the gid and the full GroupDetailValue as a
        // parcelable extra.
        first.performClick();
        Intent chat = next();
        assertEquals("/grouplist/chat", chat.getStringExtra("path"));
        assertEquals(mine.uid, chat.getStringExtra("gid"));
        assertEquals(mine.uid, ((GroupDetailValue) chat.getParcelableExtra("GroupDetailValue")).getUid());

        // The sub image opens the visibility settings. The read-more row opens the full list for
        // the profile's user, which here is u1.
        body.getView().findViewById(R.id.lobi_section_view_sub_image).performClick();
        assertEquals("/profile/public_groups_visibility", next().getStringExtra("path"));
        body.getView().findViewById(R.id.lobi_profile_profile_cover_content_public_groups_area_read_more)
                .findViewById(R.id.lobi_list_row_area).performClick();
        Intent more = next();
        assertEquals("/profile/public_groups", more.getStringExtra("path"));
        assertEquals("u1", more.getStringExtra("EXTRA_USER_UID"));
    }

    @Test
    public void anotherUsersGroupsComeFromTheStatusWithoutVisibility() throws Exception {
        // For another user, the group data comes embedded in the status itself.
        JSONObject group = new JSONObject().put("uid", "g9").put("name", "Block party").put("type", "public");
        JSONObject bob = new JSONObject().put("uid", "u2").put("name", "bob");
        View root = body.getView();
        // Rows are asserted right after construction with no waitFor, so in this case the section
        // fills them synchronously from the status.
        new PublicGroupsSection(new StatusValue(new JSONObject().put("user", bob)
                .put("public_groups", new JSONArray().put(group)).put("public_groups_count", "1")),
                body, controller.get(), false, me.getToken());
        LinearLayout list = (LinearLayout) root.findViewById(R.id.lobi_profile_profile_cover_content_public_groups_list);
        assertEquals(1, list.getChildCount());
        assertEquals("Block party", text(list.getChildAt(0), R.id.lobi_group_title));
        // For another user there is no visibility label and no alert on the row, and the
        // visibility-settings image is hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.lobi_group_list_visibility).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.lobi_group_alert).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.lobi_section_view_sub_image).getVisibility());

        // A second section on the same body, with no public_groups at all, clears the earlier row.
        // It shows the banner, hides read-more, and leaves the empty list visible.
        new PublicGroupsSection(new StatusValue(new JSONObject().put("user", bob)), body, controller.get(), false,
                me.getToken());
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, root.findViewById(
                R.id.lobi_profile_profile_cover_content_public_groups_area_banner).getVisibility());
        assertEquals(View.GONE, root.findViewById(
                R.id.lobi_profile_profile_cover_content_public_groups_area_read_more).getVisibility());
        assertTrue(list.getVisibility() == View.VISIBLE);
    }
}

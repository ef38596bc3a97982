/*
 * Drives the profile and people screens under Robolectric against an in-process LobiServer. Before
 * each test it signs up two users and makes the first one the session user. Each test opens a
 * screen through PathRouter with a path bundle, or through the public call that starts it.
 * started() then builds the activity from the next started intent and records its controller, so
 * tearDown can pause, stop and destroy it. Server answers arrive on other threads, so tests poll
 * with waitFor, which also drains the main looper. They then check list adapters, dialogs, the
 * intents the screens fire, and the server's own users and groups maps to confirm each request
 * arrived.
 */
package com.melvodor.lobi.sdk.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.ResponseCallback;
import com.melvodor.lobi.libnakamap.api.SignUpResult;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.components.SearchBox;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.pair.MutablePair;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.R;
import com.melvodor.lobi.sdk.activity.friend.SearchFriendActivity;
import com.melvodor.lobi.sdk.activity.group.ContactDeleteListActivity;
import com.melvodor.lobi.sdk.activity.group.CreateNewGroupActivity;
import com.melvodor.lobi.sdk.activity.invitation.InvitationActivity;
import com.melvodor.lobi.sdk.chat.LobiChat;
import com.melvodor.lobi.sdk.chat.activity.ChatActivity;
import com.melvodor.lobi.stub.LobiServer;
import com.melvodor.lobi.stub.StubServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The profile and people screens (with "/invitation" and "/new"), each opened by its path or the call
 * that opens it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleScreensTest {

    /**
     * Every controller built by started(), in opening order. tearDown walks this list so no
     * activity outlives its test, even when an assertion in started() fails after the add.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();
    private Application app;
    private LobiServer server;
    private UserValue alice;
    private UserValue bob;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The user reaches these screens by taps, so the device is in touch mode: no row or footer
        // is selected, and a page arriving while the screen is first laid out leaves it at the top.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        LobiCore.setup(app);
        // A fresh server for each test, and ApiClient is pointed at it before any sign-up goes
        // out. In the other order, the sign-ups would not reach this server.
        server = LobiServer.start();
        ApiClient.setConfig(new StubServerConfig(server));
        alice = signUp("alice");
        bob = signUp("bob");
        // Alice is made current explicitly rather than left to sign-up order, so every screen acts
        // as her. Bob and any later users are the people searched for or viewed.
        Session.setCurrentUser(alice);
    }

    @After
    public void tearDown() {
        // setup() left each screen resumed, so each one goes back down through pause, stop and
        // destroy before the server is stopped below.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Blocks until the sign-up request answers and returns the new user. On either error callback
     * the latch is released with no result, so the cast below throws for that test.
     */
    private static UserValue signUp(String name) throws Exception {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        // A one-element array lets the anonymous callback hand the response back from whichever
        // thread it runs on.
        final Object[] result = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        ApiClient.executeSignUpFreeTask(params, new ResponseCallback<Object>() {
            public void onResponse(Object response) {
                result[0] = response;
                done.countDown();
            }

            public void onError(int statusCode, String body) {
                done.countDown();
            }

            public void onError(Throwable e) {
                done.countDown();
            }
        });
        // await returns false once 10 seconds pass with no answer, which fails the test here
        // rather than hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return ((SignUpResult) result[0]).user;
    }

    /**
     * Writes a public group straight into server.groups, bypassing the API, with member as both
     * leader and sole member. server.nextId keeps uids distinct when a test creates 25 of them.
     */
    private LobiServer.Group publicGroup(String name, UserValue member) {
        final LobiServer.Group g = new LobiServer.Group();
        g.uid = server.nextId("g");
        g.name = name;
        g.kind = "public";
        // A fixed last-chat time, so the date the public-groups row formats from it is the same on
        // every run.
        g.lastChatAt = 1600000000L;
        g.leader = member.getUid();
        g.members.add(member.getUid());
        server.groups.put(g.uid, g);
        return g;
    }

    /**
     * Extras are read as key/value pairs after the path. For example, path("/x", "gid", "g9")
     * gives path=/x, gid=g9. An odd number of extras throws ArrayIndexOutOfBoundsException on the
     * last key.
     */
    private static Bundle path(String path, String... extras) {
        final Bundle bundle = new Bundle();
        bundle.putString("path", path);
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return bundle;
    }

    /** Starts the path through PathRouter and brings up the screen it started. */
    private <T extends Activity> T open(Bundle extras) throws Exception {
        // startPath only records a started intent; no activity exists until started() builds one
        // from it.
        PathRouter.startPath(extras);
        return started();
    }

    /** Brings up the screen last started, which shows only its own bar. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T started() throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call consumes one started
        // screen. If nothing was started it returns null, and the next line throws.
        final Intent intent = shadowOf(app).getNextStartedActivity();
        // The class is resolved by name from the intent's component, so one helper serves whatever
        // screen a path or call leads to. setup() carries the activity through create, start and
        // resume.
        final ActivityController<T> controller = Robolectric.buildActivity(
                (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        opened.add(controller);
        // One bar: the screen's own, no window title above it.
        assertTrue(controller.get().getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        return controller.get();
    }

    /**
     * Polls up to 2000 times. Each round sleeps 10 ms so background requests can finish, then runs
     * main-looper tasks due within the next 50 ms. A condition still false at the end fails the
     * test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Space-joined names of every adapter item, in adapter order and trimmed; bob then carol gives
     * "bob carol". Every item must be a UserValue or the cast throws.
     */
    private static String names(ListView list) {
        final StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(((UserValue) list.getAdapter().getItem(i)).getName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void searchFriendListsTheMatchingUsersAndATapOpensTheProfile() throws Exception {
        // Carol exists so the search has a user that "bo" must leave out.
        signUp("carol");
        // "g9" is not a group on the server. It is only carried through to the profile intent
        // checked at the end.
        final SearchFriendActivity screen = open(path(SearchFriendActivity.PATH_SEARCH_FRIEND, "gid", "g9"));
        final EditText text = ((SearchBox) screen.findViewById(R.id.lobi_search_box)).getEditText();
        final ListView list = (ListView) screen.findViewById(R.id.lobi_search_friend_list);

        // The text is set directly, and results arrive asynchronously, hence the wait on the
        // list's names.
        text.setText("bo");
        waitFor(() -> "bob".equals(names(list)));
        // A freshly built row is clicked, so the row view's own click handler is what opens the
        // profile.
        list.getAdapter().getView(0, null, list).performClick();

        final Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries three things: the tapped user as target, the session user as
        // viewer, and the gid the search screen was opened with.
        assertEquals(bob.getUid(),
                ((UserValue) profile.getParcelableExtra(ProfileActivity.EXTRA_TARGET_USER)).getUid());
        assertEquals(alice.getUid(),
                ((UserValue) profile.getParcelableExtra(ProfileActivity.EXTRA_USER)).getUid());
        assertEquals("g9", profile.getStringExtra(ProfileActivity.EXTRA_GROUP_UID));
    }

    @Test
    public void anEmptySearchReplacesTheResultsWithEveryOtherUser() throws Exception {
        signUp("carol");
        final SearchFriendActivity screen = open(path(SearchFriendActivity.PATH_ADD_FRIEND_SEARCH));
        final EditText text = ((SearchBox) screen.findViewById(R.id.lobi_search_box)).getEditText();
        final ListView list = (ListView) screen.findViewById(R.id.lobi_search_friend_list);

        // A non-empty query first narrows the list, so the empty query below must replace it
        // rather than just keep the initial results.
        text.setText("car");
        waitFor(() -> "carol".equals(names(list)));
        text.setText("");
        // Alice, the searching user, is absent from the full list; the rest come in name order.
        waitFor(() -> "bob carol".equals(names(list)));
    }

    @Test
    public void contactDeleteRemovesTheCheckedContactsAfterConfirming() throws Exception {
        final UserValue carol = signUp("carol");
        // Contacts are added on the server directly, carol before bob, so the list's name order is
        // not the insertion order.
        server.users.get(alice.getUid()).contacts.addAll(Arrays.asList(carol.getUid(), bob.getUid()));
        final ContactDeleteListActivity screen = open(path(ContactDeleteListActivity.PATH_CONTACTS_DELETE));
        final ListView list = (ListView) screen.findViewById(R.id.lobi_group_contacts_list);
        // Both contacts are loaded before any row is checked.
        waitFor(() -> list.getAdapter().getCount() == 2);

        // Sorted by name: bob first.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The action bar's second child holds its buttons, and the first button is the delete
        // action. The lookup is by position, so a change in ActionBar's child order breaks it.
        final ViewGroup buttons = (ViewGroup) ((ActionBar) screen.findViewById(R.id.lobi_action_bar)).getChildAt(1);
        buttons.getChildAt(0).performClick();
        // Deleting first asks for confirmation; nothing is removed until the dialog's positive
        // button is pressed.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lobi_custom_dialog_footer_positive_button).performClick();

        // Waits on both the view and the server, since the row can leave the list before the
        // request lands or the other way round.
        waitFor(() -> list.getAdapter().getCount() == 1
                && !server.users.get(alice.getUid()).contacts.contains(bob.getUid()));
        // Only the unchecked contact, carol, remains on the server.
        assertEquals(Arrays.asList(carol.getUid()), new ArrayList<String>(server.users.get(alice.getUid()).contacts));
    }

    @Test
    public void publicGroupsPageToTheEndAndATapOpensTheChat() throws Exception {
        final List<String> gids = new ArrayList<String>();
        // 25 groups make one full page of 20 and a last page of 5, so paging runs exactly once and
        // must then stop.
        for (int i = 0; i < 25; i++) {
            gids.add(publicGroup("group " + i, bob).uid);
        }
        final ProfilePublicGroupsActivity screen = open(path(ProfilePublicGroupsActivity.PATH_PROFILE_PUBLIC_GROUPS,
                ProfilePublicGroupsActivity.EXTRA_USER_UID, bob.getUid(),
                ProfilePublicGroupsActivity.EXTRA_USER_NAME, "bob"));
        final ListView list = (ListView) screen.findViewById(R.id.lobi_profile_public_group_list);
        // mAdapter counts only groups, unlike the ListView's getCount(), which also counts its
        // footer.
        waitFor(() -> screen.mAdapter.getCount() == 20);
        // The row shows the date of the group's last chat (2020-09-13).
        assertEquals("2020/09/13", ((TextView) screen.mAdapter.getView(0, null, list)
                .findViewById(R.id.lobi_profile_public_groups_list_time)).getText().toString());

        // The bottom of the first page asks for the next one.
        list.setSelection(list.getCount() - 1);
        waitFor(() -> screen.mAdapter.getCount() == 25);
        // The last page's cursor ends paging: the bottom shows no loading footer any more.
        list.setSelection(list.getCount() - 1);
        // A single idle pass instead of waitFor, because the check is that no third page arrives.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, screen.mLoadingFooterView.getVisibility());
        // Still 25, so no further request added rows after the last page.
        assertEquals(25, screen.mAdapter.getCount());

        // Position 24 must map to the 25th group created, so the list keeps the server's order.
        list.performItemClick(list.getAdapter().getView(24, null, list), 24, 24);
        // The chat intent follows asynchronously after the tap, hence the wait before taking it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        final Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(gids.get(24), chat.getStringExtra("gid"));
    }

    @Test
    public void aListOpenedFromAnotherKeepsPagingItsOwnUser() throws Exception {
        for (int i = 0; i < 25; i++) {
            publicGroup("group " + i, bob);
        }
        // This screen is kept to be scrolled after a second list has been opened on top of it.
        final ProfilePublicGroupsActivity screen = open(path(ProfilePublicGroupsActivity.PATH_PROFILE_PUBLIC_GROUPS,
                ProfilePublicGroupsActivity.EXTRA_USER_UID, bob.getUid(),
                ProfilePublicGroupsActivity.EXTRA_USER_NAME, "bob"));
        waitFor(() -> screen.mAdapter.getCount() == 20);
        // A second list for Alice, who has no public groups. If Bob's screen then asked for
        // Alice's next page, its count would stay at 20.
        open(path(ProfilePublicGroupsActivity.PATH_PROFILE_PUBLIC_GROUPS,
                ProfilePublicGroupsActivity.EXTRA_USER_UID, alice.getUid(),
                ProfilePublicGroupsActivity.EXTRA_USER_NAME, "alice"));

        // Back on bob's list, its bottom asks for bob's next page.
        final ListView list = (ListView) screen.findViewById(R.id.lobi_profile_public_group_list);
        // Bob's list reaching 25 shows it still pages with its own user and cursor.
        list.setSelection(list.getCount() - 1);
        waitFor(() -> screen.mAdapter.getCount() == 25);
    }

    @Test
    public void visibilityScreenChangesWhoSeesAGroup() throws Exception {
        // The group is led by Alice, so it appears on her visibility screen.
        final LobiServer.Group group = publicGroup("racers", alice);
        final ProfilePublicGroupsVisibilityActivity screen = open(path(
                ProfilePublicGroupsVisibilityActivity.PATH_PROFILE_PUBLIC_GROUPS_VISIBILITY));
        final ListView list = (ListView) screen.findViewById(R.id.lobi_profile_public_group_visibility_list);
        // The header and the one group.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // Row 1 is the group, since row 0 is the header. Tapping it opens a dialog whose content
        // view's first child is the list of choices.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        final ListView choices = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(R.id.lobi_custom_dialog_content_view)).getChildAt(0);
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);

        // The row's MutablePair is updated at once, before the server has answered.
        assertEquals(0, ((MutablePair) list.getAdapter().getItem(1)).second);
        // The server stores the choice per user uid, as the string "0".
        waitFor(() -> "0".equals(group.visibility.get(alice.getUid())));
    }

    @Test
    public void visibilityScreenWithoutGroupsSaysSo() throws Exception {
        final ProfilePublicGroupsVisibilityActivity screen = open(path(
                ProfilePublicGroupsVisibilityActivity.PATH_PROFILE_PUBLIC_GROUPS_VISIBILITY));
        final View zero = screen.findViewById(R.id.lobi_profile_public_group_visibility_list_zero);
        waitFor(() -> zero.getVisibility() == View.VISIBLE);
        // With no groups, the list never gets an adapter; only the zero view shows.
        assertNull(((ListView) screen.findViewById(R.id.lobi_profile_public_group_visibility_list)).getAdapter());
    }

    @Test
    public void showInvitationOpensTheLinkedPage() throws Exception {
        // showInvitation returns true when it opens the invitation screen itself, whose WebView
        // then loads the given link.
        assertTrue(LobiChat.showInvitation("https://lobi.co/invite/abc"));
        final InvitationActivity screen = started();
        final WebView page = (WebView) screen.findViewById(R.id.lobi_apps_webview);
        assertEquals("https://lobi.co/invite/abc", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void newGroupIsCreatedUnderItsNameAndItsChatOpens() throws Exception {
        final Bundle extras = path(CreateNewGroupActivity.PATH_NEW);
        // A boolean extra alongside the path string, which path() cannot add since it only puts
        // strings.
        extras.putBoolean("fromPublicGroups", false);
        final CreateNewGroupActivity screen = open(extras);
        ((EditText) screen.findViewById(R.id.lobi_group_create_new_group_name)).setText("Racers");
        // The OK button creates the group on the server and then starts its chat.
        screen.findViewById(R.id.lobi_group_create_new_group_ok).performClick();

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        final Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat's gid is looked up on the server to confirm the name and that the creator,
        // Alice, leads the group.
        final LobiServer.Group group = server.groups.get(chat.getStringExtra("gid"));
        assertEquals("Racers", group.name);
        assertEquals(alice.getUid(), group.leader);
        // The create screen finishes once it hands off to the chat.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void profileShowsTheUserAndItsPublicGroupsWhoseSeeMoreOpensTheList() throws Exception {
        publicGroup("racers", bob);
        // Viewer first, then the user whose profile is shown.
        ProfileActivity.startProfile(alice, bob);
        final ProfileActivity screen = started();
        assertEquals("bob", ((TextView) screen.findViewById(R.id.lobi_profile_profile_cover_content_name))
                .getText().toString());
        final ViewGroup groups = (ViewGroup) screen.findViewById(
                R.id.lobi_profile_profile_cover_content_public_groups_list);
        // The public-groups area is a plain ViewGroup filled with one child per group once the
        // fetch returns.
        waitFor(() -> groups.getChildCount() == 1);

        // The click listener sits on the inner lobi_list_row_area of the read-more row, not on the
        // row itself.
        screen.findViewById(R.id.lobi_profile_profile_cover_content_public_groups_area_read_more)
                .findViewById(R.id.lobi_list_row_area).performClick();
        final Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfilePublicGroupsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(bob.getUid(), list.getStringExtra(ProfilePublicGroupsActivity.EXTRA_USER_UID));
    }

    @Test
    public void ownProfileListsMyGroupsAndItsHelpOpensWhoSeesThem() throws Exception {
        publicGroup("racers", alice);
        // Viewer and target are the same user, which gives the own-profile layout.
        ProfileActivity.startProfile(alice, alice);
        final ProfileActivity screen = started();
        final ViewGroup groups = (ViewGroup) screen.findViewById(
                R.id.lobi_profile_profile_cover_content_public_groups_list);
        waitFor(() -> groups.getChildCount() == 1);

        // On one's own profile, the section header's sub image opens the screen that sets who sees
        // each group.
        screen.findViewById(R.id.lobi_profile_profile_cover_section)
                .findViewById(R.id.lobi_section_view_sub_image).performClick();
        final Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfilePublicGroupsVisibilityActivity.class.getName(), help.getComponent().getClassName());
    }
}

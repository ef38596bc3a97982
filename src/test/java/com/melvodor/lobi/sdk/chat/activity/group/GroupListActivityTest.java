/*
 * Drives the group list screen under Robolectric against the LobiServer that StandIn starts. Each
 * test seeds users and groups through the server's API, opens the list the way the app launches
 * it, and polls with waitFor until the asynchronous loads reach the adapter. Only then does it tap
 * rows or press buttons on the latest dialog. The tests expect invitations to sort ahead of joined
 * groups. They also expect a tapped group, or an accepted invitation, to start a chat intent that
 * carries the route path and the group's gid.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import static com.melvodor.lobi.sdk.chat.activity.group.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.utils.FlagStore;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The group list as "/grouplist" opens it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupListActivityTest {
    /**
     * A fresh StandIn is made for every test, so no server state carries over between tests.
     */
    private StandIn standIn;
    private UserValue bob;
    private UserValue alice;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        bob = standIn.signIn("bob");
        // alice signs in last, so she is the current user, and every list and invitation asserted
        // below is hers.
        alice = standIn.signIn("alice");
    }

    @After
    public void tearDown() {
        // Destroys the activity that openList built, if there is one, and then shuts down the
        // server.
        standIn.stop();
    }

    /**
     * Each call opens a new list activity, so a test calls this once and keeps the fragment it
     * gets back.
     */
    private GroupListFragment privateTab() {
        return (GroupListFragment) standIn.openList().mAdapter.getFragment(GroupListActivity.PAGE_PRIVATE_GROUP);
    }

    /**
     * List positions count header views, so the header count is added to turn an adapter index
     * into a list position. For example, with one header, index 1 becomes position 2.
     */
    private static void tap(GroupListFragment list, int index) {
        list.listView.performItemClick(null, list.listView.getHeaderViewsCount() + index, 0);
    }

    /**
     * Clicks the button on whatever dialog Robolectric saw shown last, so the intended dialog must
     * be the one just opened.
     */
    private static void press(int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    @Test
    public void listsInvitationsThenGroupsAndATapOpensTheGroupsChat() throws Exception {
        // alice's own group has no invitees, while Bob's room invites alice by uid.
        String mine = standIn.createGroup(alice, "Alice's room", "private", "");
        standIn.createGroup(bob, "Bob's room", "private", alice.getUid());
        GroupListFragment list = privateTab();
        // Waits for both rows: the invitation to Bob's room and alice's own group.
        waitFor(() -> list.groupAdapter.getCount() == 2);
        // The invitation comes first even though it was created second, so rows are ordered by
        // kind rather than by creation.
        assertEquals("TYPE_INVITED_GROUP", list.groupAdapter.getGroupItem(0).title);
        assertEquals("Bob's room", list.groupAdapter.getGroupItem(0).group.getName());
        assertEquals("TYPE_GROUP", list.groupAdapter.getGroupItem(1).title);

        // Index 1 is alice's own group, so the chat should open with that group's gid.
        tap(list, 1);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals("/grouplist/chat", chat.getStringExtra("path"));
        assertEquals(mine, chat.getStringExtra("gid"));
    }

    @Test
    public void anAcceptedInvitationJoinsTheGroupAndOpensItsChat() throws Exception {
        String invited = standIn.createGroup(bob, "Bob's room", "private", alice.getUid());
        GroupListFragment list = privateTab();
        waitFor(() -> list.groupAdapter.getCount() == 1);

        tap(list, 0);
        // The positive button accepts the invitation. The row only turns into a joined group once
        // the join request answers, which is why the next line waits.
        press(R.id.lobi_custom_dialog_footer_positive_button);
        waitFor(() -> "TYPE_GROUP".equals(list.groupAdapter.getGroupItem(0).title));
        // Reads the server's member set directly, which shows the join reached the server and not
        // just the adapter.
        assertTrue(standIn.server.groups.get(invited).members.contains(alice.getUid()));
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals("/grouplist/chat", chat.getStringExtra("path"));
        assertEquals(invited, chat.getStringExtra("gid"));
    }

    @Test
    public void aFailedJoinClosesItsProgressDialog() throws Exception {
        String invited = standIn.createGroup(bob, "Bob's room", "private", alice.getUid());
        GroupListFragment list = privateTab();
        waitFor(() -> list.groupAdapter.getCount() == 1);
        // Bob ends the group before Alice accepts.
        standIn.server.groups.remove(invited);

        // The group was already removed, so the join request fails. The test only requires that
        // the progress dialog goes away afterwards.
        tap(list, 0);
        press(R.id.lobi_custom_dialog_footer_positive_button);
        // The latest dialog is now the progress dialog that the positive press opened, not the
        // invitation dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void aRefusedInvitationLeavesTheListEmpty() throws Exception {
        String invited = standIn.createGroup(bob, "Bob's room", "private", alice.getUid());
        GroupListFragment list = privateTab();
        waitFor(() -> list.groupAdapter.getCount() == 1);
        // The empty view stays hidden while even one row is listed.
        assertEquals(View.GONE, list.emptyView.getVisibility());

        tap(list, 0);
        // The cancel button refuses the invitation. The server drops alice from the invited set,
        // and with no rows left the empty view shows.
        press(R.id.lobi_custom_dialog_footer_cancel_button);
        waitFor(() -> list.groupAdapter.getCount() == 0);
        assertFalse(standIn.server.groups.get(invited).invited.contains(alice.getUid()));
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
    }

    @Test
    public void aJoinedPublicGroupShowsTheDialogOnceThenTheHintChain() throws Exception {
        // Setting this flag before opening makes the list show its popular-group dialog. Opening
        // also records TUTORIAL_GROUP_JOIN_SHOWN, so the dialog shows only once.
        FlagStore.mark("JOINED_PUBLIC_GROUP");
        GroupListActivity activity = standIn.openList();
        assertTrue(FlagStore.has("TUTORIAL_GROUP_JOIN_SHOWN"));
        press(R.id.lobi_custom_dialog_footer_negative_button);
        waitFor(() -> !activity.mPopularGroupDialogShowing);

        activity.checkShowHintAndTutorial();
        // The hint chain is expected to take three popups, which the loop dismisses one at a time
        // through the latest popup window.
        for (int i = 0; i < 3; i++) {
            shadowOf(app).getLatestPopupWindow().dismiss();
        }
        assertTrue(FlagStore.has("INTRO_HINT_CHAIN_SHOWN"));
        assertFalse(activity.mHintChainShowing);
    }

    @Test
    public void stoppingTheListTrimsTheCacheUnderItsLimit() throws Exception {
        // Ten entries of 1,000,000 bytes each add up to 10,000,000, well over the 2 × 1024 × 1024
        // = 2,097,152 bound checked below. Keeping two entries totals 2,000,000, which fits, while
        // three would total 3,000,000. Files 0 to 7 should therefore be gone and 8 and 9 kept, so
        // the entries registered last are the ones that survive.
        File[] files = new File[10];
        for (int i = 0; i < files.length; i++) {
            files[i] = new File(app.getCacheDir(), "icon" + i);
            files[i].createNewFile();
            PrefStore.putCacheEntry(files[i].getPath(), 1000 * 1000);
        }
        standIn.openList();
        // Pausing and then stopping the list is what triggers the trim. The trim finishes
        // asynchronously, hence the wait on the count.
        standIn.list.pause().stop();
        waitFor(() -> PrefStore.getCacheCount() == 2);
        assertTrue(PrefStore.getCacheSize() <= 2 * 1024 * 1024);
        assertFalse(files[7].exists());
        assertTrue(files[8].exists());
    }
}

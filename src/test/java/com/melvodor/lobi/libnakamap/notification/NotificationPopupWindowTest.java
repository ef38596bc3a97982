package com.melvodor.lobi.libnakamap.notification;

import static com.melvodor.lobi.sdk.chat.activity.group.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.components.NotificationActionBarButton;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.R;
import com.melvodor.lobi.sdk.chat.activity.group.GroupListActivity;
import com.melvodor.lobi.sdk.chat.activity.group.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The notifications popup, opened from the group list's notification button.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPopupWindowTest {
    private StandIn standIn;
    private UserValue alice;
    /**
     * This holds the id of bob's group, used later to check membership and the opened chat's
     * "gid".
     */
    private String invited;
    /**
     * The application's shadow records the popups shown and the activities started, wherever in
     * the SDK they come from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        standIn = new StandIn();
        UserValue bob = standIn.signIn("bob");
        alice = standIn.signIn("alice");
        // The last argument invites alice's uid, which produces the notification the popup should
        // list.
        invited = standIn.createGroup(bob, "Bob's room", "private", alice.getUid());
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Does a depth-first search for the first view of the given type, testing the view itself
     * before its children, and returns null if none is found. It reaches the notification button
     * inside the action bar by class.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the group list as its path does, then the popup from the notification button. */
    private NotificationPopupWindow openPopup() throws Exception {
        Activity list = standIn.openList();
        find(list.findViewById(R.id.lobi_action_bar), NotificationActionBarButton.class).performClick();
        // The popup is taken as the latest popup window the application has shown.
        NotificationPopupWindow popup = (NotificationPopupWindow) shadowOf(app).getLatestPopupWindow();
        // Pages load asynchronously, so waitFor blocks until the pager stops loading and the
        // adapter holds its first page.
        waitFor(() -> !popup.pager.isLoading());
        return popup;
    }

    @Test
    public void aPageOfNotificationsIsMarkedReadOpensTheProfileAndAcceptsTheInvitation() throws Exception {
        NotificationPopupWindow popup = openPopup();
        NotificationAdapter adapter = (NotificationAdapter) popup.adapterRef.get();
        assertEquals(1, adapter.getCount());
        assertEquals("invited", adapter.getItem(0).getType());
        ListView listView = (ListView) popup.getContentView().findViewById(R.id.lobi_notification_list);
        // Building the row straight from the adapter, with no recycled view, lets its click
        // listeners fire without laying out the list.
        View row = adapter.getView(0, null, listView);
        // sent just now: today's time of day
        assertTrue(((TextView) row.findViewById(R.id.lobi_notification_list_item_date)).getText()
                .toString().matches("\\d\\d:\\d\\d"));

        row.findViewById(R.id.lobi_notification_list_item_container).performClick();
        // Clicking the row body adds the notification's id to the static displayedIds set.
        assertTrue(NotificationPopupWindow.displayedIds.contains(adapter.getItem(0).getId()));

        row.findViewById(R.id.lobi_notification_list_item_user_icon).performClick();
        // The user icon starts an activity on the "/profile" path, and the test reads that intent
        // from the application.
        Intent profile = shadowOf(app).getNextStartedActivity();
        assertEquals("/profile", profile.getStringExtra("path"));

        row.findViewById(R.id.lobi_notification_list_item_activity).performClick();
        // The activity button opens a confirm dialog, and pressing its positive footer button
        // sends the join.
        ShadowDialog.getLatestDialog().findViewById(R.id.lobi_custom_dialog_footer_positive_button).performClick();
        // The join reaches the server first and the chat opens afterwards, so the test waits for
        // each in turn before reading the intent.
        waitFor(() -> standIn.server.groups.get(invited).members.contains(alice.getUid()));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals("/grouplist/chat", chat.getStringExtra("path"));
        assertEquals(invited, chat.getStringExtra("gid"));
    }

    @Test
    public void aRefusedJoinClosesItsProgress() throws Exception {
        NotificationPopupWindow popup = openPopup();
        ListView listView = (ListView) popup.getContentView().findViewById(R.id.lobi_notification_list);
        View row = ((NotificationAdapter) popup.adapterRef.get()).getView(0, null, listView);
        // Bob takes the invitation back before Alice accepts it.
        standIn.server.groups.get(invited).invited.remove(alice.getUid());
        row.findViewById(R.id.lobi_notification_list_item_activity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lobi_custom_dialog_footer_positive_button).performClick();
        // After the confirm click, the latest dialog is the progress dialog, and the test passes
        // only once the failed join has dismissed it.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void theFooterShownAfterThePageLoadsAnEmptyOneThatStopsThePaging() throws Exception {
        NotificationPopupWindow popup = openPopup();
        // footerRef holds the loading footer shown below the list.
        View footer = (View) popup.footerRef.get();
        // The footer is hidden once the next page comes back empty.
        waitFor(() -> footer.getVisibility() == View.GONE);
        // After an empty page, loadNextPage returns false and the adapter keeps its single row.
        assertFalse(popup.pager.loadNextPage());
        assertEquals(1, ((NotificationAdapter) popup.adapterRef.get()).getCount());
    }
}

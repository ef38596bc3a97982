/*
 * Drives ChatActivity under Robolectric against an in-process LobiServer. Each test first writes
 * users, groups and chats straight into the server's maps. It then opens the screen the way a
 * caller would, through a PathRouter bundle or a static start method, and runs the main looper
 * with waitFor until the adapter has rows. Assertions read both the screen (adapter items, list
 * rows, dialogs, clipboard, started intents) and the server's own collections, so posting,
 * deleting and joining are checked end to end. Every controller built is kept in opened so
 * tearDown can destroy it before the server stops.
 */
package com.melvodor.lobi.sdk.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.RecommendAdManager;
import com.melvodor.lobi.libnakamap.utils.SdkConstants;
import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.R;
import com.melvodor.lobi.sdk.activity.profile.ProfileActivity;
import com.melvodor.lobi.sdk.chat.LobiChatAPI;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The group chat screen, opened as the group list and the SDK's external-id calls open it,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by startNext, in the order built, so tearDown can take each through
     * pause, stop and destroy.
     */
    private final List<ActivityController> opened = new ArrayList<ActivityController>();
    private LobiServer server;
    private UserValue alice;
    private UserValue bob;

    @Before
    public void setUp() throws Exception {
        // LobiCore is set up before any other SDK call, and ApiClient is then pointed at the
        // server just started, so every request in the test goes to it.
        LobiCore.setup(app);
        server = LobiServer.start();
        ApiClient.setConfig(new StubServerConfig(server));
        PathRouter.setContext(app);
        // Registering the chat path lets PathRouter.startPath resolve a bundle's "path" to
        // ChatActivity, which startNext then asserts.
        PathRouter.registerPath("/grouplist/chat", ChatActivity.class);
        alice = user("alice");
        bob = user("bob");
        // alice is the signed-in user in every test, so her messages use the right-hand view type
        // and her membership is what the join tests check.
        Session.setCurrentUser(alice);
    }

    @After
    public void tearDown() {
        for (ActivityController controller : opened) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** A user made on the stand-in, with its token. */
    private UserValue user(String name) throws Exception {
        LobiServer.User u = new LobiServer.User();
        // The token is "token-" followed by the uid, and the returned UserValue is built from the
        // same uid, token and name, so the session and the server agree on the user.
        u.uid = server.nextId("u");
        u.token = "token-" + u.uid;
        u.name = name;
        server.users.put(u.uid, u);
        return new UserValue(new JSONObject().put("uid", u.uid).put("token", u.token).put("name", name));
    }

    private LobiServer.Group group(UserValue leader, String kind, String exId) {
        // The leader is the only member to start with; kind is "public" or "private" in these
        // tests, and exId, when not null, is the external id that the SDK's external-id calls look
        // up.
        LobiServer.Group g = new LobiServer.Group();
        g.uid = server.nextId("g");
        g.name = "Group " + g.uid;
        g.kind = kind;
        g.exId = exId;
        g.leader = leader.getUid();
        g.members.add(leader.getUid());
        server.groups.put(g.uid, g);
        return g;
    }

    private LobiServer.Chat chat(LobiServer.Group g, UserValue author, String message, long createdAt) {
        // Chats are appended in call order, not time order, so a test can add them newest first
        // and check that the screen sorts them by createdAt.
        LobiServer.Chat c = new LobiServer.Chat();
        c.id = server.nextId("c");
        c.group = g.uid;
        c.user = author.getUid();
        c.type = "normal";
        c.message = message;
        c.createdAt = createdAt;
        g.chats.add(c);
        return c;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 2000 rounds of running queued main-looper tasks and then sleeping 10 ms, so about
        // 20 seconds before failing; the sleep gives request threads time to finish and post their
        // results back.
        for (int i = 0; i < 2000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Starts the next activity that was asked for, as Android would. */
    private ChatActivity startNext(Intent intent) throws Exception {
        // Fails at once if the router started some other activity.
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        opened.add(controller);
        final ChatActivity activity = controller.get();
        // Returns only after the first load has put at least one row in the adapter, so a screen
        // that stays empty times out here.
        waitFor(() -> activity.mAdapter.getCount() > 0);
        return activity;
    }

    /** As the group list's tap opens a group. */
    private ChatActivity openFromGroupList(String gid) throws Exception {
        // The bundle holds what the group list passes: the chat path, a stream host and the group
        // uid.
        Bundle bundle = new Bundle();
        bundle.putString("path", "/grouplist/chat");
        bundle.putString("streamHost", "127.0.0.1");
        bundle.putString("gid", gid);
        PathRouter.startPath(bundle);
        // PathRouter starts the activity through the application, so the intent is read from the
        // application's shadow.
        return startNext(shadowOf(app).getNextStartedActivity());
    }

    private static View row(ChatActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.lobi_chat_list);
        // populateItems lays out the children Robolectric would not otherwise create; children are
        // indexed from the first visible position, so the adapter position is shifted by it.
        shadowOf(list).populateItems();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String message(ChatActivity activity, int position) {
        return ((ChatValue) activity.mAdapter.getItem(position).getValue()).getMessage();
    }

    private static void post(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.lobi_chat_edit)).setText(text);
        // Setting the text sends nothing; only the post button's click sends it.
        activity.findViewById(R.id.lobi_chat_edit_post).performClick();
    }

    /** Taps the first entry of the row's more menu. */
    private void moreMenuEntry(ChatActivity activity, int position) {
        // The more button shows a PopupWindow whose first entry is tapped: the delete test gets a
        // confirmation and the report test gets a reason dialog.
        row(activity, position).findViewById(R.id.lobi_chat_list_more).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
    }

    @Test
    public void groupChatShowsItsMessagesNewestAtTheBottomAndCopiesOnLongPress() throws Exception {
        // Chats are added newest first (200, then 100), so the checks below show the adapter puts
        // the oldest at index 0.
        LobiServer.Group g = group(alice, "private", null);
        g.members.add(bob.getUid());
        chat(g, bob, "second", 200);
        chat(g, alice, "first", 100);

        ChatActivity activity = openFromGroupList(g.uid);

        // The window title shows the group's name.
        assertEquals(g.name, ((TextView) activity.getWindow().getDecorView().findViewById(android.R.id.title)).getText().toString());
        assertEquals(2, activity.mAdapter.getCount());
        assertEquals("first", message(activity, 0));
        assertEquals("second", message(activity, 1));
        // alice is the current user, so her own message at index 0 uses the CHAT_RIGHT view type.
        assertEquals(ChatListAdapter.ChatViewType.CHAT_RIGHT.ordinal(), activity.mAdapter.getItemViewType(0));
        View bobsRow = row(activity, 1);
        assertEquals("bob", ((TextView) bobsRow.findViewById(R.id.lobi_chat_list_item_user_name)).getText().toString());
        assertEquals("second", ((TextView) bobsRow.findViewById(R.id.lobi_chat_list_item_message)).getText().toString());

        // A long press on the balloon copies the message text to the system clipboard.
        bobsRow.findViewById(R.id.lobi_chat_list_item_message_balloon).performLongClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("second", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TextView time = (TextView) bobsRow.findViewById(R.id.lobi_chat_list_item_time);
        // The short time form has no "/", and a click switches it to a dated form; the row is
        // fetched again because populateItems rebuilds the children.
        assertFalse(time.getText().toString().contains("/"));
        time.performClick();
        assertTrue(((TextView) row(activity, 1).findViewById(R.id.lobi_chat_list_item_time)).getText().toString().contains("/"));
        time.performClick();
    }

    private static int shownWidth(ImageView view) {
        // Width of the bitmap the view shows, or -1 while it shows something else, so waiting for
        // 12 waits for the posted picture to load.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }

    /**
     * Native graphics so the PNG is really encoded and decoded and keeps its width of 12.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postedPictureShowsInItsRowAndLargeAndAlreadyReadChatsShowTheReadMark() throws Exception {
        LobiServer.Group g = group(alice, "private", "room");
        File png = new File(app.getFilesDir(), "look.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 12 by 8 bitmap saved as a PNG in the app's files directory is the picture to post.
            Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The external id "room" matches the group made above; the callback is ignored and
        // completion is detected by the chat appearing on the server.
        LobiChatAPI.postChatWithGroupExternalId("room", "look", png, (status, result) -> { });
        waitFor(() -> !g.chats.isEmpty());
        // The first opening has shown the chat, and the read mark is checked on the row of the
        // second screen.
        openFromGroupList(g.uid);
        ChatActivity again = openFromGroupList(g.uid);

        View row = row(again, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lobi_chat_list_item_read_mark).getVisibility());
        ImageView picture = (ImageView) row.findViewById(R.id.lobi_chat_list_item_picture);
        waitFor(() -> shownWidth(picture) == 12);
        picture.performClick();
        // Tapping the picture shows a dialog whose content view's first child shows the same
        // image, 12 pixels wide.
        android.app.Dialog lightBox = ShadowDialog.getLatestDialog();
        assertTrue(lightBox.isShowing());
        assertEquals(12, shownWidth((ImageView) ((ViewGroup) lightBox.findViewById(android.R.id.content)).getChildAt(0)));
    }

    @Test
    public void postedMessageShowsAndReachesTheServerAsAShout() throws Exception {
        LobiServer.Group g = group(alice, "private", null);
        chat(g, alice, "first", 100);
        ChatActivity activity = openFromGroupList(g.uid);

        // The shout toggle is set before posting, so the server records the chat's type as "shout"
        // rather than "normal".
        activity.findViewById(R.id.lobi_chat_edit_shout).performClick();
        post(activity, "hello");
        waitFor(() -> activity.mAdapter.getCount() == 2);

        assertEquals("hello", message(activity, 1));
        // Index 1, after the seeded chat at index 0.
        LobiServer.Chat sent = g.chats.get(1);
        assertEquals("hello", sent.message);
        assertEquals("shout", sent.type);
    }

    @Test
    public void nonMemberOfAPublicGroupJoinsBeforePosting() throws Exception {
        // bob leads the public group and alice is not a member, so posting must first add her to
        // g.members on the server.
        LobiServer.Group g = group(bob, "public", null);
        chat(g, bob, "welcome", 100);
        ChatActivity activity = openFromGroupList(g.uid);

        post(activity, "hi all");
        waitFor(() -> activity.mAdapter.getCount() == 2);

        assertTrue(g.members.contains(alice.getUid()));
        assertEquals("hi all", g.chats.get(1).message);
    }

    @Test
    public void tappingAMessageOpensItsRepliesWhereAReplyIsPosted() throws Exception {
        LobiServer.Group g = group(alice, "private", null);
        LobiServer.Chat first = chat(g, alice, "question", 100);
        ChatActivity activity = openFromGroupList(g.uid);

        // Tapping the message text starts another ChatActivity for its reply thread, started from
        // this activity rather than from the application.
        row(activity, 0).findViewById(R.id.lobi_chat_list_item_message).performClick();
        ChatActivity replies = startNext(shadowOf(activity).getNextStartedActivity());
        // The thread's first row is the parent message itself.
        assertEquals("question", message(replies, 0));

        post(replies, "answer");
        waitFor(() -> replies.mAdapter.getCount() == 2);
        // The reply follows the parent in the group's chats, and its replyTo holds the parent's
        // id.
        assertEquals(first.id, g.chats.get(1).replyTo);

        ChatActivity reopened = openFromGroupList(g.uid);
        // Back in the group view, the reply is not a row of its own, so only the parent counts;
        // the reply shows inside the parent row's replies container.
        assertEquals(1, reopened.mAdapter.getCount());
        View repliesContainer = row(reopened, 0).findViewById(R.id.lobi_chat_list_item_replies_container);
        assertEquals(View.VISIBLE, repliesContainer.getVisibility());
        assertEquals("answer", ((TextView) repliesContainer.findViewById(R.id.lobi_chat_reply_message)).getText().toString());

        // A reply shown under its chat opens the same thread.
        ((View) repliesContainer.findViewById(R.id.lobi_chat_reply_message).getParent().getParent()).performClick();
        // The thread holds the parent and the one reply.
        ChatActivity thread = startNext(shadowOf(reopened).getNextStartedActivity());
        assertEquals(2, thread.mAdapter.getCount());
    }

    @Test
    public void ownMessageIsDeletedAfterConfirmation() throws Exception {
        LobiServer.Group g = group(alice, "private", null);
        chat(g, alice, "oops", 100);
        ChatActivity activity = openFromGroupList(g.uid);

        moreMenuEntry(activity, 0);
        // For alice's own message the first menu entry leads to a confirmation, and its positive
        // button sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.lobi_custom_dialog_footer_positive_button).performClick();

        // Both the server's list and the adapter must be empty, so removing the chat on only one
        // side times out.
        waitFor(() -> g.chats.isEmpty() && activity.mAdapter.getCount() == 0);
    }

    @Test
    public void othersAuthorIsReportedWithTheTypedReason() throws Exception {
        LobiServer.Group g = group(alice, "private", null);
        g.members.add(bob.getUid());
        chat(g, bob, "spam", 100);
        ChatActivity activity = openFromGroupList(g.uid);

        moreMenuEntry(activity, 0);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The report dialog's content view has an EditText as its first child, and the reason
        // typed there is sent with the report.
        ViewGroup content = (ViewGroup) dialog.findViewById(R.id.lobi_custom_dialog_content_view);
        ((EditText) content.getChildAt(0)).setText("advertising");
        dialog.findViewById(R.id.lobi_custom_dialog_footer_positive_button).performClick();

        // The server records a report as "report:", then the reported user's uid, a colon and the
        // reason.
        waitFor(() -> server.records.contains("report:" + bob.getUid() + ":advertising"));
    }

    @Test
    public void peekByExternalIdShowsTheChatWithoutJoining() throws Exception {
        LobiServer.Group g = group(bob, "private", "game-room");
        chat(g, bob, "news", 100);

        // Peeking by external id shows the chat but hides the edit frame and leaves alice out of
        // the group.
        ChatActivity.startPeekChatActivity("game-room");
        ChatActivity activity = startNext(shadowOf(app).getNextStartedActivity());

        assertEquals("news", message(activity, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.lobi_chat_edit_frame).getVisibility());
        assertFalse(g.members.contains(alice.getUid()));
    }

    @Test
    public void createByExternalIdJoinsTheNamedGroup() throws Exception {
        LobiServer.Group g = group(bob, "private", "game-room");
        chat(g, bob, "news", 100);

        // An existing external id makes the screen join that group, so bob's message shows and
        // alice becomes a member.
        ChatActivity.startCreateChatActivity("game-room", "Room");
        ChatActivity activity = startNext(shadowOf(app).getNextStartedActivity());
        assertEquals("news", message(activity, 0));
        assertTrue(g.members.contains(alice.getUid()));
    }

    @Test
    public void pendingJoinByExternalIdMakesTheGroupAndPostsTheMessage() throws Exception {
        // As LobiChat.openChatWithGroupExternalIdWithMessage hands it to the chat path.
        Bundle bundle = new Bundle();
        // There is no gid, only a pending external id and message; the screen makes the group and
        // posts the message as its first chat.
        bundle.putString("path", "/grouplist/chat");
        bundle.putString("pending_group_ex_id", "team-7");
        bundle.putString("pending_message", "ready");
        PathRouter.startPath(bundle);
        ChatActivity activity = startNext(shadowOf(app).getNextStartedActivity());

        assertEquals("ready", message(activity, 0));
        // The server had no groups before, so its only group is the one the screen made.
        LobiServer.Group made = server.groups.values().iterator().next();
        assertEquals("team-7", made.exId);
        assertEquals("ready", made.chats.get(0).message);
    }

    @Test
    public void authorsIconOpensTheirProfile() throws Exception {
        // The profile path is registered only in this test, so the icon tap resolves to
        // ProfileActivity.
        PathRouter.registerPath("/profile", ProfileActivity.class);
        LobiServer.Group g = group(alice, "private", null);
        g.members.add(bob.getUid());
        chat(g, bob, "hey", 100);
        ChatActivity activity = openFromGroupList(g.uid);

        row(activity, 0).findViewById(R.id.lobi_chat_list_item_icon).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the tapped author as a UserValue and the group the tap came
        // from.
        assertEquals(bob.getUid(), ((UserValue) profile.getParcelableExtra(ProfileActivity.EXTRA_TARGET_USER)).getUid());
        assertEquals(g.uid, profile.getStringExtra(ProfileActivity.EXTRA_GROUP_UID));
    }

    @Test
    public void recommendedAppRowTracksItsClickAndOpensTheStore() throws Exception {
        // One ad queued on the server, which the chat screen shows as a row after the chats.
        server.ads.add(new JSONObject().put("id", "ad9").put("title", "Puzzle")
                .put("tracking_code", "t1").put("store_url", "market://details?id=com.example.puzzle"));
        try {
            LobiServer.Group g = group(alice, "private", null);
            chat(g, alice, "hi", 100);
            ChatActivity activity = openFromGroupList(g.uid);

            // The ad row comes after the first load, so reaching one row in startNext is not
            // enough here.
            waitFor(() -> activity.mAdapter.getCount() == 2);
            assertEquals(ChatListAdapter.ChatViewType.AD.ordinal(), activity.mAdapter.getItemViewType(1));
            View ad = row(activity, 1);
            assertEquals("Puzzle", ((TextView) ad.findViewById(R.id.lobi_chat_list_ad_item_title)).getText().toString());
            ad.findViewById(R.id.lobi_chat_list_ad_item_button).performClick();

            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.example.puzzle", store.getDataString());
            // The ad's id is saved in the installation table when its button is tapped.
            assertTrue(PrefStore.getValues(SdkConstants.AD_INSTALLATION_TABLE).containsKey("ad9"));
            // records is read under the server's lock, as the click report is written by a request
            // thread; the server records the click under "click:ad9:".
            waitFor(() -> { synchronized (server) { return server.records.contains("click:ad9:"); } });
        } finally {
            // cachedAd is static, so it is cleared even when the test fails, so the ad does not
            // carry into later tests.
            RecommendAdManager.cachedAd = null;
        }
    }
}

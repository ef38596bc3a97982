/*
 * Exercises the SDK's asynchronous ApiClient calls, and a few synchronous ApiRequests, against a
 * LobiServer that setUp starts fresh for every test, with two signed-up users and alice as the
 * session user. Each call is passed as a method reference that matches Call and is sent with an
 * Answer. The test then blocks until one of the Answer's three callbacks fires, and ok either
 * unwraps the parsed response or fails with whatever error arrived. The tests take groups, chats,
 * profiles, contacts, notifications and visibility through create, change and read-back. They also
 * check that error replies reach onError, ApiException and the parsers.
 */
package com.melvodor.lobi.libnakamap.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.ProgressDialog;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.NotificationValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.stub.LobiServer;
import com.melvodor.lobi.stub.StubServerConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The request families through ApiClient, as the SDK calls them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Matches the (params, callback) shape of the ApiClient methods, so tests can pass those
     * methods as references to send and ok.
     */
    interface Call {
        void send(Map params, ResponseCallback callback);
    }

    /** Waits for the one answer of a request. */
    static final class Answer implements ResponseCallback<Object> {
        /**
         * Whichever callback comes first releases this count of one. Waiting on the latch in await
         * also makes the fields written on the callback thread visible to the test thread.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * value stays null unless onResponse ran, and ok relies on that. status and body come from
         * an error reply, and error comes from a thrown failure.
         */
        Object value;
        int status;
        String body;
        Throwable error;

        @Override
        public void onResponse(Object obj) {
            value = obj;
            done.countDown();
        }

        @Override
        public void onError(int statusCode, String body) {
            this.status = statusCode;
            this.body = body;
            done.countDown();
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done.countDown();
        }

        Answer await() throws InterruptedException {
            // A request that never answers fails the test after 10 seconds instead of hanging it.
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    private LobiServer server;
    private UserValue alice;
    private UserValue bob;

    @Before
    public void setUp() throws Exception {
        server = LobiServer.start();
        ApiClient.setConfig(new StubServerConfig(server));
        alice = signUp("alice");
        bob = signUp("bob");
        Session.setCurrentUser(alice);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every request carries the user's token. The remaining arguments are key, value pairs in
     * order, so an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Map params(UserValue user, String... pairs) {
        Map params = new HashMap();
        params.put("token", user.getToken());
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    private static Answer send(Call call, Map params) throws InterruptedException {
        Answer answer = new Answer();
        call.send(params, answer);
        return answer.await();
    }

    /** The parsed answer of a request that must succeed. */
    @SuppressWarnings("unchecked")
    private static <T> T ok(Call call, Map params) throws InterruptedException {
        Answer answer = send(call, params);
        if (answer.value == null) {
            // The message carries the status, body and throwable, so the test output shows which
            // error callback fired.
            fail("status " + answer.status + " " + answer.body + " " + answer.error);
        }
        // The cast is unchecked, so a wrong target type shows up as a ClassCastException where the
        // caller assigns the result.
        return (T) answer.value;
    }

    /**
     * Sign-up sends only a name and no token. The user it returns carries the token that later
     * calls use.
     */
    private static UserValue signUp(String name) throws Exception {
        Map params = new HashMap();
        params.put("name", name);
        SignUpResult result = ok(ApiClient::executeSignUpFreeTask, params);
        return result.user;
    }

    private String createGroup(UserValue leader, String name, String type) throws Exception {
        GroupDetailResponse created = ok(ApiClient::executeGroupCreateTask,
                params(leader, "name", name, "type", type, "category", "games"));
        return created.group.getUid();
    }

    @Test
    public void signUpGivesAUserWhoseTokenOpensTheApi() throws Exception {
        assertFalse(alice.getToken().isEmpty());
        // GetMe with alice's token must return alice's own uid and name, which ties the token to
        // that user.
        UserResult me = ok(ApiClient::executeGetMe, params(alice));
        assertEquals(alice.getUid(), me.user.getUid());
        assertEquals("alice", me.user.getName());
    }

    @Test
    public void groupsAreCreatedJoinedEditedHandedOverAndLeft() throws Exception {
        String uid = createGroup(alice, "Ball club", "private");
        // alice adds bob, and bob then joins with his own token. The rest of the test switches
        // between the two tokens to check who may do what.
        StatusFlag invited = ok(ApiClient::addGroupMembers, params(alice, "uid", uid, "users", bob.getUid()));
        assertTrue(invited.success);
        GroupResultHolder joined = ok(ApiClient::joinGroup, params(bob, "uid", uid));
        assertEquals(uid, joined.group.getUid());

        GroupDetailResult renamed = ok(ApiClient::executeGroupUpdateTask, params(alice, "uid", uid, "name", "Gravity club"));
        assertEquals("Gravity club", renamed.group.getName());
        Group group = ok(ApiClient::getGroup, params(bob, "uid", uid));
        assertEquals(2, group.value.getMembers().size());
        // getGroupV2 honours members_count: asking for 1 returns one of the two members.
        GroupResult detail = ok(ApiClient::getGroupV2, params(bob, "uid", uid, "members_count", "1"));
        assertEquals(1, detail.group.getMembers().size());
        GroupDetailList mine = ok(ApiClient::executeGroupListTask, params(bob));
        assertEquals("member", ((GroupDetailValue) mine.groups.get(0)).getType());

        // A temp file of 321 zero bytes. The server echoes the upload size in the icon URL, which
        // is what endsWith checks.
        File icon = File.createTempFile("icon", ".png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            out.write(new byte[321]);
        }
        GroupDetailWrapper withIcon = ok(ApiClient::executeGroupIconTask, params(alice, "uid", uid, "icon", icon.getPath()));
        assertTrue(withIcon.group.getIcon().endsWith("bytes=321"));

        // After the transfer alice is reported as a member, so bob, now the leader, may kick her.
        // Once bob leaves as well, the group has no members and getGroup answers 404.
        GroupTransferResult handed = ok(ApiClient::executeGroupTransferTask, params(alice, "uid", uid, "user", bob.getUid()));
        assertEquals("member", handed.group.getType());
        SuccessFlag kicked = ok(ApiClient::executeGroupKickTask, params(bob, "uid", uid, "user", alice.getUid()));
        assertTrue(kicked.success);
        ReplyFlag left = ok(ApiClient::executeGroupPartTask, params(bob, "uid", uid));
        assertTrue(left.success);
        assertEquals(404, send(ApiClient::getGroup, params(bob, "uid", uid)).status);
    }

    @Test
    public void chatsArePostedRepliedToAndRemoved() throws Exception {
        String uid = createGroup(alice, "Chat", "public");
        ok(ApiClient::joinGroup, params(bob, "uid", uid));
        ChatResult first = ok(ApiClient::postChat, params(alice, "uid", uid, "message", "hello"));
        ChatResult reply = ok(ApiClient::postChat,
                params(bob, "uid", uid, "message", "hi", "reply_to", first.chat.getId()));
        assertEquals("hi", reply.chat.getMessage());
        ChatRepliesResult replies = ok(ApiClient::getChatReplies, params(alice, "uid", uid, "to", first.chat.getId()));
        assertEquals(reply.chat.getId(), ((ChatValue) replies.chats.get(0)).getId());

        // bob may not delete alice's post (403) but may delete his own reply.
        assertEquals(403, send(ApiClient::deleteChat, params(bob, "uid", uid, "id", first.chat.getId())).status);
        ErrorAwareBool removed = ok(ApiClient::deleteChat, params(bob, "uid", uid, "id", reply.chat.getId()));
        assertTrue(removed.success);
    }

    @Test
    public void meProfileIconAndSettingsAreSavedOnTheServer() throws Exception {
        LikeFlag saved = ok(ApiClient::executePostProfile, params(alice, "name", "Alice B", "description", "hi"));
        assertTrue(saved.success);
        File icon = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            out.write(new byte[77]);
        }
        IconInfo info = ok(ApiClient::executePostIcon, params(alice, "icon", icon.getPath()));
        assertTrue(info.icon.endsWith("bytes=77"));
        // Turning searchable off must show up both in the settings read back and in bob's search
        // for "ali" coming back empty.
        ok(ApiClient::executePostSearchableSettings, params(alice, "searchable", "0"));
        NotificationSettings settings = ok(ApiClient::executeGetSettings, params(alice));
        assertFalse(settings.searchable);

        UserResult me = ok(ApiClient::executeGetMe, params(alice));
        assertEquals("Alice B", me.user.getName());
        assertEquals(info.icon, me.user.getIcon());
        UserList found = ok(ApiClient::getUsersSearch, params(bob, "q", "ali"));
        assertTrue("not searchable any more", found.users.isEmpty());
    }

    @Test
    public void contactsAndBlockedUsersAreAddedListedAndRemoved() throws Exception {
        ok(ApiClient::executePostContacts, params(alice, "user", bob.getUid()));
        UserContactList contacts = ok(ApiClient::getMeContacts, params(alice));
        assertEquals(bob.getUid(), contacts.users.get(0).getUid());
        // The user list is sent comma-separated, and the trailing comma must not stop the removal.
        ReadFlag removed = ok(ApiClient::removeMeContacts, params(alice, "user", bob.getUid() + ","));
        assertTrue(removed.success);
        assertTrue(((UserContactList) ok(ApiClient::getMeContacts, params(alice))).users.isEmpty());

        ok(ApiClient::executePostBlockingUsers, params(alice, "user", bob.getUid()));
        UserList blocking = ok(ApiClient::executeGetBlockingUsers, params(alice));
        assertEquals(bob.getUid(), ((UserValue) blocking.users.get(0)).getUid());
        ok(ApiClient::executeRemoveBlockingUsers, params(alice, "user", bob.getUid()));
        assertTrue(((UserList) ok(ApiClient::executeGetBlockingUsers, params(alice))).users.isEmpty());
    }

    @Test
    public void notificationsComePagedNewestFirst() throws Exception {
        String first = createGroup(alice, "One", "private");
        String second = createGroup(alice, "Two", "private");
        ok(ApiClient::addGroupMembers, params(alice, "uid", first, "users", bob.getUid()));
        ok(ApiClient::addGroupMembers, params(alice, "uid", second, "users", bob.getUid()));

        // A count of 1 returns only the newest notification, from the second group. older_than
        // that id then returns just the older one, even though 30 are allowed.
        NotificationList page = ok(ApiClient::getNotifications, params(bob, "count", "1"));
        NotificationValue newest = (NotificationValue) page.notifications.get(0);
        assertEquals("Two", newest.getMessage());
        NotificationList next = ok(ApiClient::getNotifications, params(bob, "count", "30", "older_than", newest.getId()));
        assertEquals(1, next.notifications.size());
        assertEquals("One", ((NotificationValue) next.notifications.get(0)).getMessage());
    }

    @Test
    public void visibleGroupsFollowTheLevelTheMemberSets() throws Exception {
        String uid = createGroup(alice, "Open", "public");
        PublicGroupList mine = ok(ApiClient::getMyGroups, params(alice));
        // Each pair's second value is the group's level as text. bob sees alice's group before the
        // level is set to 0 and none after.
        assertEquals("2", ((com.melvodor.lobi.libnakamap.pair.Pair) mine.groups.get(0)).second);
        assertEquals(1, ((PublicGroupPage) ok(ApiClient::getUserGroups, params(bob, "uid", alice.getUid()))).groups.size());

        ok(ApiClient::updateGroupVisibility, params(alice, "uid", uid, "level", "0"));
        PublicGroupPage seen = ok(ApiClient::getUserGroups, params(bob, "uid", alice.getUid()));
        assertTrue(seen.groups.isEmpty());
        // The synchronous ApiRequests call returns the same list shape directly, with a nextCursor
        // of "0" for this single group.
        PublicGroupList sync = ApiRequests.getVisibleGroups(params(alice));
        assertEquals("0", ((com.melvodor.lobi.libnakamap.pair.Pair) sync.groups.get(0)).second);
        assertEquals("0", sync.nextCursor);
    }

    @Test
    public void anErrorReplyReachesOnErrorAndShowsTheServersMessage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialog progress = new ProgressDialog(activity);
        progress.show();
        final CountDownLatch done = new CountDownLatch(1);
        final int[] status = new int[1];
        // The override records the status and then calls the base onError, which is expected to
        // toast the server's message and dismiss the progress dialog set below.
        ApiCallback callback = new ApiCallback(activity) {
            @Override
            public void onError(int statusCode, String body) {
                status[0] = statusCode;
                super.onError(statusCode, body);
                done.countDown();
            }
        };
        callback.setProgress(progress);
        ApiClient.getGroup(params(alice, "uid", "g404"), callback);
        // The reply arrives off the main thread. After the latch, idling the main looper runs any
        // UI work the callback posted, and only then are the toast and dialog checked.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        assertEquals(404, status[0]);
        assertEquals("no such group: g404", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());

        try {
            // The synchronous path reports the same 404 as an ApiException that carries the code.
            ApiRequests.getGroupDetail(params(alice, "uid", "g404"));
            fail("no ApiException");
        } catch (ApiException e) {
            assertEquals(404, e.getCode());
        }
    }

    @Test
    public void withoutASignedInUserNothingIsSentAndTheCallbackGetsTheIOException() throws Exception {
        // With no session user, the create call fails with an IOException even though the params
        // carry alice's token. The server's group map stays empty, so nothing was sent.
        Session.setCurrentUser(null);
        Answer answer = send(ApiClient::executeGroupCreateTask, params(alice, "name", "Nope"));
        assertTrue(answer.error instanceof IOException);
        assertTrue(server.groups.isEmpty());
    }

    @Test
    public void parsersGiveNullForAnErrorBody() throws Exception {
        // A body holding only an error array must parse to null in every listed parser. The
        // parser's class name is the assertion message, so a failure names the parser that broke.
        JSONObject error = new JSONObject("{\"error\":[\"bad\"]}");
        Parser[] parsers = {GroupParser.getInstance(), GroupValueParser.getInstance(),
                GroupResultParser.getInstance(), ChatResultParser.getInstance(),
                ChatRepliesResultParser.getInstance(), SignUpResultParser.getInstance(),
                UserListParser.getInstance(), ReadParser.getInstance(), ErrorAwareFlagParser.getInstance(),
                GroupDetailListParser.getInstance()};
        for (Parser parser : parsers) {
            assertNull(parser.getClass().getSimpleName(), parser.parse(error));
        }
    }
}

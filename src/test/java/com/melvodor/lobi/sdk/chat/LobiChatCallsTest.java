/*
 * Exercises the SDK's public calls, LobiChatBridge's Unity entry points and LobiChat/LobiCoreAPI
 * methods, against one LobiServer shared by the whole class. Before each test ApiClient is pointed
 * at that server and every stored external id is cleared. Then Bob and Alice sign up, leaving
 * Alice as the session user and Bob with the external id "ex-bob". Bridge calls answer by
 * appending "gameObject.method(json)" to UnityPlayer.sentMessages. unity() clears that list, runs
 * a call and waits for the first message, and json() cuts out its payload. Tests check both that
 * payload's requestId, status, result and error and the server's groups, members, contacts and
 * records.
 */
package com.melvodor.lobi.sdk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.datastore.PrefWriter;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.LobiCoreAPI;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.chat.unity.LobiChatBridge;
import com.melvodor.lobi.stub.LobiServer;
import com.melvodor.lobi.stub.StubServerConfig;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK calls games and Unity scripts make, as they reach the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LobiChatCallsTest {

	/**
	 * Shared by every test in the class, so users and groups pile up across tests. Each test
	 * therefore uses its own external ids.
	 */
	static LobiServer server;
	UserValue alice;
	LobiServer.User bob;

	@BeforeClass
	public static void startServer() {
		server = LobiServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void signUp() throws Exception {
		ApiClient.setConfig(new StubServerConfig(server));
		LobiCore.setup(RuntimeEnvironment.getApplication());
		// Earlier tests' Bobs also carry "ex-bob". Without this reset, an external-id lookup could
		// find one of them instead of this test's Bob.
		for (LobiServer.User u : server.users.values()) {
			u.exId = null;
		}
		// The uid from the sign-up result keys server.users, so bob is the server's own record and
		// can be edited directly.
		bob = server.users.get(signUp("Bob").getString("uid"));
		bob.exId = "ex-bob";
		// Alice signs up last so she ends up as the session user read on the next line.
		signUp("Alice");
		alice = Session.getCurrentUser();
	}

	static JSONObject signUp(String name) throws Exception {
		// Clearing the session first means the newly signed-up user becomes current. A later
		// signUp("Carol") relies on this to switch users.
		Session.setCurrentUser(null);
		final BlockingQueue<JSONObject> results = new ArrayBlockingQueue<JSONObject>(1);
		LobiCoreAPI.signupWithBaseName(name, new APICallback() {
			@Override
			public void onResult(int status, JSONObject result) {
				results.add(result);
			}
		});
		// poll returns null after 10 seconds with no result, and callers then fail on getString.
		return results.poll(10, TimeUnit.SECONDS);
	}

	/** Runs a bridge call and answers the message Unity got, "gameObject.method(json)". */
	static String unity(Runnable call) throws InterruptedException {
		// Answers may be appended from another thread, so every access takes the list's own lock.
		synchronized (UnityPlayer.sentMessages) {
			UnityPlayer.sentMessages.clear();
		}
		call.run();
		// Up to 500 checks 20 ms apart, about 10 seconds in all. Only the first message is
		// returned; any later ones are ignored.
		for (int i = 0; i < 500; i++) {
			synchronized (UnityPlayer.sentMessages) {
				if (!UnityPlayer.sentMessages.isEmpty()) {
					return UnityPlayer.sentMessages.get(0);
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("Unity got no message");
	}

	static JSONObject json(String message) throws Exception {
		// The payload is the text between the first '(' and the final character. For example,
		// Go.OnAdd({"status":0}) gives {"status":0}. This assumes the message ends with ')'.
		return new JSONObject(message.substring(message.indexOf('(') + 1, message.length() - 1));
	}

	/**
	 * Linear scan by external id; returns null when no group has it.
	 */
	LobiServer.Group group(String exId) {
		for (LobiServer.Group g : server.groups.values()) {
			if (exId.equals(g.exId)) {
				return g;
			}
		}
		return null;
	}

	@Test
	public void friendsAndMembersByExternalId() throws Exception {
		// Comparing the whole message also pins the key order and shows there is no result field
		// on success.
		assertEquals("Go.OnFriends({\"requestId\":\"r1\",\"status\":0})",
				unity(() -> LobiChatBridge.addFriendsWithExternalIds("Go", "OnFriends", "r1", "ex-bob")));
		assertTrue(server.users.get(alice.getUid()).contacts.contains(bob.uid));
		unity(() -> LobiChatBridge.removeFriendWithExternalId("Go", "OnFriends", "r2", "ex-bob"));
		assertFalse(server.users.get(alice.getUid()).contacts.contains(bob.uid));

		// The group has to exist before members can be added to it by its external id.
		unity(() -> LobiChatBridge.createGroupWithExternalId("Go", "OnCreate", "r3", "team-1", "Team"));
		JSONObject added = json(unity(() -> LobiChatBridge.addGroupMembersWithExternalIds("Go", "OnAdd", "r4", "team-1", "ex-bob")));
		assertEquals(0, added.getInt("status"));
		// Adding a member by external id records Bob as invited, not as a member.
		assertTrue(group("team-1").invited.contains(bob.uid));
	}

	@Test
	public void createFetchJoinAndOneOnOne() throws Exception {
		// The overload with three extra int arguments; the answer echoes the request id.
		JSONObject created = json(unity(() -> LobiChatBridge.createGroupWithExternalId("Go", "OnCreate", "r1", "guild-7", "Guild", 0, 0, 0)));
		assertEquals("r1", created.getString("requestId"));
		LobiServer.Group g = group("guild-7");
		assertEquals("Guild", g.name);
		assertEquals(alice.getUid(), g.leader);

		// The group id comes before the request id here.
		JSONObject fetched = json(unity(() -> LobiChatBridge.fetchGroupWithExternalId("Go", "OnFetch", "guild-7", "r2")));
		assertEquals("r2", fetched.getString("requestId"));
		assertEquals(g.uid, fetched.getJSONObject("result").getString("uid"));

		// The user's external id does not rename the group a join makes.
		unity(() -> LobiChatBridge.joinGroupWithExternalId("Go", "OnJoin", "r3", "open-1", "ex-bob"));
		// Joining an unknown external id creates the group, named after that id.
		assertEquals("open-1", group("open-1").name);

		// Capacity 2: one result for each one-on-one call below.
		final BlockingQueue<JSONObject> results = new ArrayBlockingQueue<JSONObject>(2);
		APICallback callback = (status, result) -> results.add(result);
		LobiChat.create1on1GroupWithUserExternalId("ex-bob", callback);
		String uid = results.poll(10, TimeUnit.SECONDS).getString("uid");
		// Members in order: the caller first, then the other user.
		assertEquals(Arrays.asList(alice.getUid(), bob.uid), Arrays.asList(server.groups.get(uid).members.toArray()));
		LobiChat.create1on1GroupWithUserExternalId("ex-bob", callback);
		// A second call for the same user returns the same group instead of creating another.
		assertEquals(uid, results.poll(10, TimeUnit.SECONDS).getString("uid"));
	}

	@Test
	public void leaderKickUpdatePartAndDelete() throws Exception {
		unity(() -> LobiChatBridge.createGroupWithExternalId("Go", "OnCreate", "r1", "clan", "Clan"));
		LobiServer.Group g = group("clan");
		unity(() -> LobiChatBridge.updateGroupWithExternalId("Go", "OnUpdate", "r2", "clan", "Clan 2", "best"));
		assertEquals("Clan 2", g.name);
		assertEquals("best", g.description);

		// Bob is made a member directly on the server, since only a member can be kicked.
		g.members.add(bob.uid);
		unity(() -> LobiChatBridge.kickUserWithExternalId("Go", "OnKick", "r3", "clan", "ex-bob"));
		assertFalse(g.members.contains(bob.uid));

		g.members.add(bob.uid);
		unity(() -> LobiChatBridge.changeLeaderWithExternalId("Go", "OnLeader", "r4", "clan", "ex-bob"));
		assertEquals(bob.uid, g.leader);
		// Leadership has passed to Bob, so Alice's delete is refused with 403. The reason sits at
		// error.error[0].
		JSONObject refused = json(unity(() -> LobiChatBridge.deleteGroupWithExternalId("Go", "OnDelete", "r5", "clan")));
		assertEquals(403, refused.getInt("status"));
		assertTrue(refused.getJSONObject("error").getJSONArray("error").getString(0).contains("leader"));
		// Alice leaves, so Bob is the only member.
		unity(() -> LobiChatBridge.partGroupWithExternalId("Go", "OnPart", "r6", "clan"));
		assertEquals(Arrays.asList(bob.uid), Arrays.asList(g.members.toArray()));

		unity(() -> LobiChatBridge.createGroupWithExternalId("Go", "OnCreate", "r7", "gone", "Gone"));
		// A fresh group Alice leads is deleted with status 0 and is gone from the server.
		assertEquals(0, json(unity(() -> LobiChatBridge.deleteGroupWithExternalId("Go", "OnDelete", "r8", "gone"))).getInt("status"));
		assertEquals(null, group("gone"));
	}

	@Test
	public void postChatAndUnreadCounts() throws Exception {
		// As the README's script: each call made once the answer of the one before came.
		unity(() -> LobiChatBridge.createGroupWithExternalId("Go", "OnCreate", "r1", "room", "Room"));
		LobiServer.Group g = group("room");
		// Unity passes no image path for a text message.
		JSONObject posted = json(unity(() -> LobiChatBridge.postChatWithGroupExternalId("Go", "OnPost", "r2", "room", "hello", null)));
		assertEquals(0, posted.getInt("status"));
		assertEquals("hello", g.chats.get(0).message);
		assertEquals(alice.getUid(), g.chats.get(0).user);

		// Bob's chat is written into the group directly rather than posted, since Alice is the
		// session user.
		LobiServer.Chat fromBob = new LobiServer.Chat();
		fromBob.id = "c-bob";
		fromBob.group = g.uid;
		fromBob.user = bob.uid;
		fromBob.message = "hi";
		// A second after Alice signed up, her read time of the group.
		fromBob.createdAt = LobiServer.now() + 1;
		g.members.add(bob.uid);
		g.chats.add(fromBob);
		// The group's last chat time moves to Bob's chat, matching what a real post would set.
		g.lastChatAt = fromBob.createdAt;

		// The count for one group (by external id) and the count across all groups are both 1
		// here.
		JSONObject one = json(unity(() -> LobiChatBridge.getUnreadGroupCount("Go", "OnUnread", "r3", "room")));
		assertEquals(1, one.getJSONObject("result").getInt("count"));
		JSONObject all = json(unity(() -> LobiChatBridge.getUnreadGroupCount("Go", "OnUnread", "r4")));
		assertEquals(1, all.getJSONObject("result").getInt("count"));
		// Read up to bob's chat, as the chat screen marks it: nothing is unread.
		PrefWriter.putValue("LAST_CHAT_AT", alice.getUid() + ":" + g.uid, fromBob.createdAt, null);
		// The preference key is the user uid and the group uid joined by ':'. Setting it to Bob's
		// chat time marks that chat as read.
		assertEquals(0, json(unity(() -> LobiChatBridge.getUnreadGroupCount("Go", "OnUnread", "r5")))
				.getJSONObject("result").getInt("count"));
	}

	@Test
	public void groupWithChatsOlderThanTheSignupIsNotUnread() throws Exception {
		unity(() -> LobiChatBridge.createGroupWithExternalId("Go", "OnCreate", "r1", "old", "Old"));
		unity(() -> LobiChatBridge.postChatWithGroupExternalId("Go", "OnPost", "r2", "old", "before", null));
		// Carol becomes the session user and joins after the chat was posted.
		signUp("Carol");
		unity(() -> LobiChatBridge.joinGroupWithExternalId("Go", "OnJoin", "r3", "old", null));
		JSONObject all = json(unity(() -> LobiChatBridge.getUnreadGroupCount("Go", "OnUnread", "r4")));
		// Carol's read time starts at her signup, so the earlier chat is not counted as unread.
		assertEquals(0, all.getJSONObject("result").getInt("count"));
	}

	@Test
	public void joinWithMessageOnceTermsAreAccepted() throws Exception {
		// Once terms are accepted, the call joins and posts itself; the routing test covers the
		// case without this flag.
		Session.putValue("hasAcceptedTermsOfUse", Boolean.TRUE);
		LobiChat.openChatWithGroupExternalIdWithMessage("hall", "hello hall");
		// No Unity message comes back from this call, so the server is polled until the group and
		// its chat appear.
		for (int i = 0; i < 500 && (group("hall") == null || group("hall").chats.isEmpty()); i++) {
			Thread.sleep(20);
		}
		LobiServer.Group g = group("hall");
		assertEquals("hello hall", g.chats.get(0).message);
		assertEquals("hall", g.name);
		// The chat-screen start is posted to the main looper, so it is run before the intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("/grouplist/chat", chat.getStringExtra("path"));
		assertEquals(g.uid, chat.getStringExtra("gid"));
	}

	@Test
	public void stampsAskThenUnlock() throws Exception {
		JSONObject asked = json(unity(() -> LobiChatBridge.askUnlockStamp("Go", "OnStamp", "r1", "pack-3")));
		// The flag comes back as the string "0" before unlocking and "1" after.
		assertEquals("0", asked.getJSONObject("result").getString("unlocked"));
		assertEquals("Go.OnStamp({\"requestId\":\"r2\",\"status\":0})",
				unity(() -> LobiChatBridge.unlockStamp("Go", "OnStamp", "r2", "pack-3")));
		// The server keeps unlocks as "stamp:" plus the user uid and the pack id.
		assertTrue(server.records.contains("stamp:" + alice.getUid() + ":pack-3"));
		asked = json(unity(() -> LobiChatBridge.askUnlockStamp("Go", "OnStamp", "r3", "pack-3")));
		assertEquals("1", asked.getJSONObject("result").getString("unlocked"));
	}

	@Test
	public void withoutAUserNothingIsSent() throws Exception {
		// With no session user, the call is refused with STATUS_NOT_SIGNED_IN and an error object.
		// The unchanged group count shows no create request reached the server.
		Session.setCurrentUser(null);
		int groups = server.groups.size();
		JSONObject refused = json(unity(() -> LobiChatBridge.createGroupWithExternalId("Go", "OnCreate", "r1", "never", "Never")));
		assertEquals(LobiCoreAPI.STATUS_NOT_SIGNED_IN, refused.getInt("status"));
		assertNotNull(refused.getJSONObject("error"));
		assertEquals(groups, server.groups.size());
	}
}

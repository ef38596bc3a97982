/*
 * Checks where LobiChat's navigation calls lead, sharing one LobiServer for the class and signing
 * Alice up before each test through LobiChatCallsTest.signUp. Chat requests start RootActivity
 * first. routed() builds that root from its intent so it forwards, then returns the intent it
 * started, whose extras tell the chat screen what to open. Other tests read the group-list and
 * invitation intents directly, and follow an app link that RootActivity caches until a listener is
 * set.
 */
package com.melvodor.lobi.sdk.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.activity.RootActivity;
import com.melvodor.lobi.sdk.chat.activity.ChatActivity;
import com.melvodor.lobi.sdk.chat.unity.LobiChatBridge;
import com.melvodor.lobi.stub.LobiServer;
import com.melvodor.lobi.stub.StubServerConfig;
import com.unity3d.player.UnityPlayer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Chats opened by external id, the group list by type, invitations and app links. */
@RunWith(RobolectricTestRunner.class)
public class LobiChatRoutingTest {

	static LobiServer server;
	Application app;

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
		app = RuntimeEnvironment.getApplication();
		ApiClient.setConfig(new StubServerConfig(server));
		LobiCore.setup(app);
		LobiChatCallsTest.signUp("Alice");
	}

	/** The screen the last started one leads to through RootActivity's routing. */
	Intent routed() {
		// Chat calls always go through RootActivity first; anything else started here fails the
		// test.
		Intent root = shadowOf(app).getNextStartedActivity();
		assertEquals(RootActivity.class.getName(), root.getComponent().getClassName());
		// create() alone is enough for RootActivity to start the screen it routes to.
		Robolectric.buildActivity(RootActivity.class, root).create();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void openPeekAndJoinWithMessageByExternalId() throws Exception {
		LobiChat.openChatWithGroupExternalId("guild-7", "Guild");
		Intent chat = routed();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// The chat gets pending extras rather than a gid; the group is resolved by the chat screen
		// itself.
		assertEquals("guild-7", chat.getStringExtra("pending_group_ex_id"));
		assertEquals("Guild", chat.getStringExtra("pending_group_name"));

		LobiChat.peekChatWithGroupExternalId("guild-7");
		chat = routed();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("guild-7", chat.getStringExtra("EXTRA_PEEK_GROUP_EX_ID"));

		// Terms not yet accepted: the group and message wait for the chat screen, which joins and
		// posts.
		LobiChat.openChatWithGroupExternalIdWithMessage("room-2", "hi all");
		chat = routed();
		assertEquals("room-2", chat.getStringExtra("pending_group_ex_id"));
		// The chat screen joins the group and posts on its own. The loop idles the main looper and
		// sleeps so both main-thread and background work can run.
		ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, chat).setup();
		for (int i = 0; i < 500 && posted("room-2") == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals("hi all", posted("room-2"));
		// Not tracked anywhere else, so it is taken down here.
		screen.pause().stop().destroy();
	}

	String posted(String exId) {
		// Groups are read under the server's lock while the chat screen's requests may still be
		// adding to them.
		synchronized (server) {
			for (LobiServer.Group g : server.groups.values()) {
				if (exId.equals(g.exId) && !g.chats.isEmpty()) {
					return g.chats.get(0).message;
				}
			}
		}
		return null;
	}

	@Test
	public void groupListByTypeAndInvitation() {
		LobiChat.presentGroupListWithGroupListType(LobiChat.GroupListType.Private);
		Intent list = shadowOf(app).getNextStartedActivity();
		assertTrue(list.getComponent().getClassName().endsWith(".GroupListActivity"));
		// The Private type is passed as the open_private_tab extra.
		assertTrue(list.getBooleanExtra("open_private_tab", false));

		assertTrue(LobiChat.showInvitation("https://lobi.co/invite/abc123"));
		Intent invitation = shadowOf(app).getNextStartedActivity();
		assertTrue(invitation.getComponent().getClassName().endsWith(".InvitationActivity"));
		assertEquals("https://lobi.co/invite/abc123", invitation.getStringExtra("EXTRA_URL"));

		// A trailing slash makes showInvitation return false. The link is then opened with a plain
		// ACTION_VIEW intent instead of the invitation screen.
		assertFalse(LobiChat.showInvitation("https://lobi.co/invite/abc123/"));
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://lobi.co/invite/abc123/", view.getDataString());
	}

	@Test
	public void appLinkIsCachedThenDeliveredToUnity() {
		// With no Java listener set, link data has nowhere to go and is cached.
		LobiChat.setAppLinkListener(null);
		Intent link = new Intent(Intent.ACTION_VIEW,
				Uri.parse("nakamapapp-" + app.getPackageName() + "://app/stage%3D3%26from%3Dfriend"));
		// RootActivity finishes straight away. It stores the percent-decoded path after "app/", so
		// %3D and %26 become '=' and '&'.
		assertTrue(Robolectric.buildActivity(RootActivity.class, link).create().get().isFinishing());
		assertEquals("stage=3&from=friend", PrefStore.get("applinkDataCache"));

		synchronized (UnityPlayer.sentMessages) {
			UnityPlayer.sentMessages.clear();
		}
		// Registering the Unity listener delivers the cached data at once, as the raw string
		// rather than JSON, and removes it from PrefStore.
		LobiChatBridge.setAppLinkListener("Go", "OnAppLink", "r1");
		assertEquals("Go.OnAppLink(stage=3&from=friend)", UnityPlayer.sentMessages.get(0));
		assertNull(PrefStore.get("applinkDataCache"));
		// Cleared again so later tests start with no listener.
		LobiChat.setAppLinkListener(null);
	}
}

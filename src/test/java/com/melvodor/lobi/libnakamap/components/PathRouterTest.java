/*
 * Checks that the path router maps registered paths to activity classes and moves between running
 * screens by path. The first test expects startPath to launch the class registered for the
 * bundle's "path" key and to pass the other extras along. It also expects openPath to launch
 * nothing for an unregistered path. The second test builds a three-screen stack and expects
 * popToPath and openPath to finish every screen above the target while leaving the target running.
 * registerPath is called statically, so each test registers every path it relies on.
 */
package com.melvodor.lobi.libnakamap.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.melvodor.lobi.libnakamap.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PathRouterTest {

	/**
	 * These empty subclasses give the router three distinct activity classes to register and give
	 * the controllers real screens to build.
	 */
	public static class HomeActivity extends BaseActivity {
	}

	public static class ChatActivity extends BaseActivity {
	}

	public static class ProfileActivity extends BaseActivity {
	}

	/**
	 * setup drives the new activity through create, start and resume, so it is the resumed top
	 * screen when the router acts.
	 */
	private static <T extends BaseActivity> ActivityController<T> open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup();
	}

	@Test
	public void startPathOpensTheRegisteredActivityOverTheTopScreen() {
		PathRouter.registerPath("/grouplist", HomeActivity.class);
		PathRouter.registerPath("/grouplist/chat", ChatActivity.class);
		// The started intent is read from the home screen's shadow, so the test expects the router
		// to launch from the activity on top.
		ActivityController<HomeActivity> controller = open(HomeActivity.class, new Intent());
		HomeActivity home = controller.get();

		Bundle extras = new Bundle();
		extras.putString("path", "/grouplist/chat");
		extras.putString("gid", "g1");
		// The "path" extra picks the target class, and "gid" is an ordinary extra that should
		// reach the started intent unchanged.
		PathRouter.startPath(extras);

		Intent started = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("g1", started.getStringExtra("gid"));

		// A path nobody registered opens nothing.
		PathRouter.openPath("/nowhere");
		// getNextStartedActivity removes what it returns, so null here means openPath started
		// nothing new.
		assertNull(Shadows.shadowOf(home).getNextStartedActivity());
		controller.pause().stop().destroy();
	}

	@Test
	public void popToPathFinishesTheScreensAboveThePath() {
		PathRouter.registerPath("/grouplist", HomeActivity.class);
		PathRouter.registerPath("/grouplist/chat", ChatActivity.class);
		PathRouter.registerPath("/profile", ProfileActivity.class);
		ActivityController<HomeActivity> home = open(HomeActivity.class, new Intent());
		// Only the chat screen carries a "path" extra, and popToPath is expected to find it by
		// that extra; the profile screen, opened last, is on top.
		ActivityController<ChatActivity> chat = open(ChatActivity.class,
				new Intent().putExtra("path", "/grouplist/chat"));
		ActivityController<ProfileActivity> profile = open(ProfileActivity.class, new Intent());

		// Here the only screen above the chat screen is the profile screen, so only it should be
		// finishing.
		PathRouter.popToPath("/grouplist/chat");
		assertTrue(profile.get().isFinishing());
		assertFalse(chat.get().isFinishing());

		// Destroying the profile screen first leaves just home and chat running when "/" is
		// opened.
		profile.pause().stop().destroy();
		// "/" is the bottom screen of the stack.
		PathRouter.openPath("/");
		assertTrue(chat.get().isFinishing());
		assertFalse(home.get().isFinishing());
		chat.pause().stop().destroy();
		home.pause().stop().destroy();
	}
}

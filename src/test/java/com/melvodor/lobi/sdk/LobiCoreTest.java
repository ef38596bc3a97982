package com.melvodor.lobi.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.stub.LobiServer;
import com.melvodor.lobi.stub.StubServerConfig;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Setup, sign-up through the server stand-in, and the signed-in state. */
@RunWith(RobolectricTestRunner.class)
public class LobiCoreTest {

	private static LobiServer server;

	@BeforeClass
	public static void startServer() {
		server = LobiServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void signupKeepsTheUserAsCurrent() throws Exception {
		ApiClient.setConfig(new StubServerConfig(server));
		LobiCore.setup(RuntimeEnvironment.getApplication());
		// Clearing the current user makes the test start signed out, whatever an earlier test left
		// behind.
		Session.setCurrentUser(null);
		assertFalse(LobiCore.isSignedIn());

		// The result crosses threads through a one-slot queue. poll waits up to ten seconds and
		// returns null on a timeout, which makes the next line fail.
		final BlockingQueue<Object[]> results = new ArrayBlockingQueue<Object[]>(1);
		LobiCoreAPI.signupWithBaseName("Aki", new APICallback() {
			@Override
			public void onResult(int status, JSONObject result) {
				results.add(new Object[] {status, result});
			}
		});
		Object[] result = results.poll(10, TimeUnit.SECONDS);
		// Status 0 is success. The token in the result must match the session's current user,
		// which shows sign-up kept that user as current.
		assertEquals(0, result[0]);
		assertEquals("Aki", ((JSONObject) result[1]).getString("name"));
		assertTrue(LobiCore.isSignedIn());
		assertEquals(((JSONObject) result[1]).getString("token"), Session.getCurrentUser().getToken());
	}

	@Test
	public void callsWithoutAUserReportNotSignedIn() {
		LobiCore.setup(RuntimeEnvironment.getApplication());
		Session.setCurrentUser(null);
		final int[] status = new int[1];
		// With no user set, the method returns true and has already called the callback, since
		// status is read right after it returns.
		assertTrue(LobiCoreAPI.callbackErrorIfCurrentUserNotSet(new APICallback() {
			@Override
			public void onResult(int s, JSONObject result) {
				status[0] = s;
			}
		}));
		assertEquals(LobiCoreAPI.STATUS_NOT_SIGNED_IN, status[0]);

		final BlockingQueue<Integer> sent = new ArrayBlockingQueue<Integer>(1);
		// sendRanking should report the same status, possibly from another thread, so its result
		// is taken from a queue.
		com.melvodor.lobi.sdk.ranking.LobiRankingAPI.sendRanking("best_score", 10, new APICallback() {
			@Override
			public void onResult(int s, JSONObject result) {
				sent.add(s);
			}
		});
		try {
			assertEquals(Integer.valueOf(LobiCoreAPI.STATUS_NOT_SIGNED_IN), sent.poll(10, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}

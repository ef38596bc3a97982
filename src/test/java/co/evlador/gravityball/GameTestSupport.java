package co.evlador.gravityball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.ServerConfig;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.LobiCoreAPI;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.stub.LobiServer;
import com.melvodor.lobi.stub.RankingRoutes;
import com.melvodor.lobi.stub.StubServerConfig;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the host gives the game under Robolectric: media info, the server stand-in, waiting. */
final class GameTestSupport {

	static LobiServer server;

	/** MediaPlayer.create answers null unless the shadow knows the media. */
	static void mediaInfo() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(24 * 60 * 60 * 1000, 0));
	}

	/** Starts the server stand-in once and points the SDK's API and score requests at it. */
	static synchronized LobiServer server() {
		if (server == null) {
			server = LobiServer.start();
			RankingRoutes.install(server);
		}
		ServerConfig config = new StubServerConfig(server);
		ApiClient.setConfig(config);
		com.melvodor.lobi.libnakamap.ranking.api.ApiClient.setConfig(config);
		return server;
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Signs up a user as the nickname dialog does, and waits for the answer. */
	static JSONObject signUp(String name) {
		server();
		LobiCore.setup(app());
		final JSONObject[] result = new JSONObject[1];
		final AtomicInteger status = new AtomicInteger(Integer.MIN_VALUE);
		LobiCoreAPI.signupWithBaseName(name, new APICallback() {
			@Override
			public void onResult(int s, JSONObject json) {
				result[0] = json;
				status.set(s);
			}
		});
		waitFor(() -> status.get() != Integer.MIN_VALUE);
		if (status.get() != 0) {
			throw new AssertionError("sign-up failed: " + status.get() + " " + result[0]);
		}
		return result[0];
	}

	/** The stone balance of the Tapjoy stand-in. */
	static int points() {
		final int[] total = new int[1];
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier() {
			@Override
			public void getUpdatePoints(String currencyName, int pointTotal) {
				total[0] = pointTotal;
			}

			@Override
			public void getUpdatePointsFailed(String error) {
			}
		});
		return total[0];
	}

	/** Sets the balance (it lives as long as the process, like the service's account). */
	static void setPoints(int points) {
		TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(points(), new TapjoySpendPointsNotifier() {
			@Override
			public void getSpendPointsResponse(String currencyName, int pointTotal) {
			}

			@Override
			public void getSpendPointsResponseFailed(String error) {
			}
		});
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(points, new com.tapjoy.TapjoyAwardPointsNotifier() {
			@Override
			public void getAwardPointsResponse(String currencyName, int pointTotal) {
			}

			@Override
			public void getAwardPointsResponseFailed(String error) {
			}
		});
	}

	/** Starts the activity the given one started last, as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main looper until the condition holds (network answers arrive on other threads). */
	static void waitFor(java.util.function.BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private GameTestSupport() {
	}
}

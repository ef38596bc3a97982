/*
 * Static helpers the game tests share: they prepare media info, an accelerometer, the sign-up
 * server and a drawable surface, then drive screens and the game. next moves from one activity to
 * the one it started, keeping the last controller so a finishing activity is paused, replaced and
 * destroyed in the system's order. steer and ballInHole read the game view's private fields
 * through field, and tilt sends accelerometer events. idle advances the paused main looper by a
 * fixed time, while waitFor runs it until a condition holds, for answers that come from other
 * threads.
 */
package co.evlador.gravityball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/** What the host gives the game under Robolectric: media info, a surface, tilt, the server stand-in, waiting. */
final class GameTestSupport {

	/**
	 * The server started by server(); null until the first call, then reused by later calls.
	 */
	static LobiServer server;

	/** The controller of the activity that next() started last. */
	private static ActivityController<?> last;

	/** MediaPlayer.create answers null unless the shadow knows the media. */
	static void mediaInfo() {
		// Every data source gets a duration of 24*60*60*1000 = 86 400 000 ms and no preparation
		// delay, far longer than any idle in these tests.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(24 * 60 * 60 * 1000, 0));
	}

	/** Starts the server stand-in once and points the SDK's API and score requests at it. */
	static synchronized LobiServer server() {
		// The server starts and gets its ranking routes only once; the config below is set again
		// on every call.
		if (server == null) {
			server = LobiServer.start();
			RankingRoutes.install(server);
		}
		ServerConfig config = new StubServerConfig(server);
		ApiClient.setConfig(config);
		// The ranking library has its own ApiClient, so it needs the same config for score
		// requests to reach the server.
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
		// status starts at Integer.MIN_VALUE to mean no answer yet; any real status, 0 for
		// success, ends the wait.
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
		// A non-zero status throws with the status and the returned JSON.
		if (status.get() != 0) {
			throw new AssertionError("sign-up failed: " + status.get() + " " + result[0]);
		}
		return result[0];
	}

	/** The stone balance of the Tapjoy stand-in. */
	static int points() {
		// The balance is read from the array right after getTapPoints returns, so it is only right
		// when the notifier answered before that; a failure leaves 0.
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
		// Spends the whole current balance, then awards the target: going from 300 to 0 spends 300
		// and awards 0.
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

	/** Starts the activity the given one started last, as the system would, and ends the given one if it finished. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity takes the intent off the shadow's queue, so each started activity
		// can be followed only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// A missing intent or one for another class fails the test with the intent in the message.
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		// The given activity is torn down only if the previous next call built it and it has
		// called finish; activities built directly are left alone.
		ActivityController<?> finished = last != null && last.get() == from && from.isFinishing() ? last : null;
		if (finished != null) {
			// Pausing the old activity before the new one's setup and stopping it afterwards
			// follows the lifecycle order of a real switch.
			finished.pause();
		}
		// setup brings the new activity, with the started intent, up to resumed and visible.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		last = controller;
		if (finished != null) {
			finished.stop().destroy();
		}
		return controller.get();
	}

	/** The device's accelerometer. */
	static void accelerometer() {
		SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
		// Registers an accelerometer with the shadow so getDefaultSensor finds one, both for the
		// game's listener and for tilt.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** Tilts the device: one accelerometer reading (m/s², x to the left, y down the screen). */
	static void tilt(GravityBallMainGameActivity game, float x, float y) {
		SensorManager sensors = game.sensorManager;
		// z is fixed at 9.8, as for a device lying flat, and the timestamp is the current elapsed
		// realtime in nanoseconds.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
				sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {x, y, 9.8f})
				.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	/** A player's tilt toward the given hole for ball 1, no steeper than the limit (m/s²). */
	static void steer(GravityBallMainGameActivity game, int hole, float limit) {
		GravityBallView view = game.gameView;
		Rect bounds = ((ShapeDrawable[]) field(view, "wall"))[hole].getBounds();
		int half = (Integer) field(view, "ballSize") / 2;
		// dx and dy run from ball 1's top-left corner to where that corner sits when the ball is
		// centred on the hole.
		double dx = bounds.centerX() - half - (Integer) field(view, "ball1X");
		double dy = bounds.centerY() - half - (Integer) field(view, "ball1Y");
		// Both speeds must be non-zero because each divides a distance; otherwise no event is
		// sent. With the hole centre at (200, 300), half 20, the ball at (100, 100) and both
		// speeds 2, dx is 80 and dy 180, giving x = -40 (x points left) and y = 90, each then
		// clamped, e.g. to ±9.8.
		if (view.getKasokux1() != 0 && view.getKasokuy1() != 0) {
			tilt(game, clamp(-dx / view.getKasokux1(), limit), clamp(dy / view.getKasokuy1(), limit));
		}
	}

	/** Whether the middle half of ball 1 lies in the given hole, as a landing needs. */
	static boolean ballInHole(GravityBallView view, int hole) {
		Rect bounds = ((ShapeDrawable[]) field(view, "wall"))[hole].getBounds();
		int size = (Integer) field(view, "ballSize");
		int x = (Integer) field(view, "ball1X");
		int y = (Integer) field(view, "ball1Y");
		// For size 40 at (100, 100) the checked box spans 110 to 130 on each axis, and contains
		// needs it wholly inside the hole's bounds.
		return bounds.contains(x + size / 4, y + size / 4, x + size - size / 4, y + size - size / 4);
	}

	private static float clamp(double value, float limit) {
		// Limits the value to [-limit, limit] before narrowing it to float.
		return (float) Math.max(-limit, Math.min(limit, value));
	}

	static Object field(Object owner, String name) {
		try {
			// getDeclaredField looks only at the object's own runtime class, so a field declared
			// in a superclass is not found and fails the test.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * A device's surface for a SurfaceView: once the view is laid out in a shown window its holder's
	 * callbacks get surfaceCreated and surfaceChanged with the view's size, lockCanvas draws into a
	 * bitmap of that size, each posted frame is what the view shows, and surfaceDestroyed comes when
	 * the window goes.
	 */
	@Implements(SurfaceView.class)
	public static class Surface extends ShadowSurfaceView {

		/** Frames posted by any surface so far. */
		static volatile int frames;

		@RealObject
		SurfaceView view;

		/**
		 * One holder per shadowed view; getHolder hands out this instance, so the game's callbacks
		 * and canvas locks all go through it.
		 */
		private final Holder holder = new Holder();

		@Implementation
		@Override
		protected void onAttachedToWindow() {
			// Posted so it runs after layout, when getWidth and getHeight hold the real size; a
			// zero size would make createBitmap throw.
			view.post(() -> {
				holder.buffer = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
				// Each registered callback gets surfaceCreated and then surfaceChanged, in that
				// order.
				for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
					callback.surfaceCreated(holder);
					callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
				}
			});
		}

		@Implementation
		protected void onDetachedFromWindow() {
			// Unlike creation this runs at once, before the detach finishes.
			for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
				callback.surfaceDestroyed(holder);
			}
		}

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}

		@Implementation
		protected void dispatchDraw(Canvas canvas) {
			// Takes the holder's lock so it never draws a frame that unlockCanvasAndPost is
			// replacing at the same moment.
			synchronized (holder) {
				if (holder.shown != null) {
					canvas.drawBitmap(holder.shown, 0, 0, null);
				}
			}
		}

		static class Holder extends FakeSurfaceHolder {

			Bitmap buffer;
			Bitmap shown;

			/** As a display's buffer queue, a frame is drawn once the last one has been shown (60 a second). */
			@Override
			public Canvas lockCanvas() {
				try {
					// The sleep holds up the calling game thread, not the main looper.
					Thread.sleep(16);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
				return new Canvas(buffer);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				synchronized (this) {
					// The finished frame is copied out, so the game can draw the next one into
					// buffer while dispatchDraw shows this copy.
					shown = buffer.copy(Bitmap.Config.ARGB_8888, false);
				}
				// Counted after the copy, so a test that sees the count grow can rely on shown
				// holding that frame.
				frames++;
			}
		}
	}

	static void idle(long ms) {
		// Advances the paused looper's clock by ms and runs every task due within it; other
		// threads get no extra time from this.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main looper until the condition holds (network answers arrive on other threads). */
	static void waitFor(java.util.function.BooleanSupplier condition) {
		// The 10 s limit is wall-clock time, not looper time.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Each round runs the tasks already due on the main looper, then sleeps 10 ms so other
			// threads can answer.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// One last idle runs the work posted by whatever made the condition true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private GameTestSupport() {
	}
}

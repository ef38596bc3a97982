/*
 * Drives the game screen with the accelerometer and surface shadow from GameTestSupport: tilts
 * send ball 1, or balls 1 and 4 together, into chosen holes, and the score, fall count and
 * background are read from the view. Other tests check the end-of-round alarm across a pause, that
 * the game thread ends with the surface, the special button's 12 s run, and the round length each
 * time item adds. Tests that draw wait for posted frames, since the game thread runs apart from
 * the looper.
 */
package co.evlador.gravityball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game as the title's start button opens it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GravityBallMainGameActivityTest {

	@Before
	public void setUp() {
		// Every test needs media info for the players and an accelerometer for the sensor
		// listener.
		GameTestSupport.mediaInfo();
		GameTestSupport.accelerometer();
	}

	private GravityBallMainGameActivity fromTitle() {
		GameTestSupport.server();
		// The game is reached from a signed-in title, as a player reaches it.
		GameTestSupport.signUp("Player");
		OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
		opening.startBtn.performClick();
		return GameTestSupport.next(opening, GravityBallMainGameActivity.class);
	}

	/**
	 * Through the host's surface and tilt: a ball tilted into another colour's hole does not
	 * score, into its own colour's hole it does, with the special ball any hole gives 1000, and
	 * time-up hands the game's score and fall count to the result.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(shadows = GameTestSupport.Surface.class)
	public void aBallScoresInTheHoleOfItsColourAndTimeUpHandsOnTheScore() {
		// The same item counts as the special-button test, where specalbutton is visible; the
		// time-item count is 0, so the round lasts 120 000 ms.
		new SharedPreferencesStore().setItemCounts(GameTestSupport.app(), 0, 0, 0, 1);
		GravityBallMainGameActivity game = fromTitle();
		GravityBallView view = game.gameView;
		GameTestSupport.idle(20);
		// Two posted frames mean the game thread has placed the balls before their fields are
		// read.
		frames(2);
		int colour = (Integer) GameTestSupport.field(view, "gradientIndex1");
		// Points per colour index for a normal ball landing in its own hole.
		int[] points = {200, 280, 200, 280, 240, 240};

		// (colour + 1) % 6 is always a different hole among the six, e.g. colour 5 goes to hole 0.
		tiltInto(game, (colour + 1) % 6);
		frames(3);
		assertEquals(0, view.getFallCount());
		assertEquals(0, view.getScore());

		tiltInto(game, colour);
		GameTestSupport.waitFor(() -> view.getFallCount() == 1);
		assertEquals(points[colour], view.getScore());

		// Turns on the special ball; the idle runs the click's posted work, and two frames let the
		// game thread use it.
		game.findViewById(R.id.specalbutton).performClick();
		GameTestSupport.idle(10);
		frames(2);
		// With the special ball on, a hole of another colour still scores, adding 1000.
		tiltInto(game, (colour + 1) % 6);
		GameTestSupport.waitFor(() -> view.getFallCount() == 2);
		assertEquals(points[colour] + 1000, view.getScore());

		// 124 000 ms passes the 120 000 ms round, so time-up has started the result.
		GameTestSupport.idle(124000);
		RankingActivity result = GameTestSupport.next(game, RankingActivity.class);
		assertEquals(points[colour] + 1000, result.getIntent().getIntExtra("scoremax", -1));
		assertEquals(2, result.getIntent().getIntExtra("coloreball", -1));
	}

	/**
	 * Balls 1 and 4 land together twice, so the fall count steps from 2 to 4 over the background
	 * trigger at 3: the next background is there and the game goes on drawing.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(shadows = GameTestSupport.Surface.class)
	public void twoBallsLandingTogetherStepOverABackgroundTrigger() {
		new SharedPreferencesStore().setItemCounts(GameTestSupport.app(), 1, 0, 0, 1);
		GravityBallMainGameActivity game = fromTitle();
		GravityBallView view = game.gameView;
		GameTestSupport.idle(20);
		// Waits until ball 4 has been given a position, since its start is read below.
		GameTestSupport.waitFor(() -> (Integer) GameTestSupport.field(view, "ball4Y") > 0);
		// Both start at the bottom right edge. Across, ball 4 moves 2/3 as far as ball 1, and 4/3 as
		// far with the special ball, so one tilt before it and the same with it bring both over.
		Rect bottom = hole(view, 2);
		int size = (Integer) GameTestSupport.field(view, "ballSize");
		float x = ((Integer) GameTestSupport.field(view, "ball1X") - bottom.centerX() + size / 2) / 6f;
		// A positive x moves the balls left toward the bottom hole's centre, since a tilt's x
		// points left.
		GameTestSupport.tilt(game, x, 0);
		game.findViewById(R.id.specalbutton).performClick();
		GameTestSupport.idle(20);
		// The y tilt comes from both, so this one event brings the middle halves of balls 1 and 4
		// into the bottom hole together.
		GameTestSupport.tilt(game, x, both(view, "ball1Y", bottom.top, bottom.bottom));
		// Both land at once, taking the count from 0 straight to 2.
		GameTestSupport.waitFor(() -> view.getFallCount() == 2);
		frames(1);

		Rect right = hole(view, 5);
		// x is negated because a tilt's x points left while both works in screen coordinates.
		GameTestSupport.tilt(game, -both(view, "ball1X", right.left, right.right), both(view, "ball1Y", right.top, right.bottom));
		GameTestSupport.waitFor(() -> view.getFallCount() == 4);
		frames(2);
		// backgroundB being set after jumping over 3 shows the trigger was not missed.
		assertNotNull(GameTestSupport.field(view, "backgroundB"));
	}

	private static Rect hole(GravityBallView view, int index) {
		return ((ShapeDrawable[]) GameTestSupport.field(view, "wall"))[index].getBounds();
	}

	/** The middle of the moves t that put the middle half of a ball moving 3t and one moving 4t from the given place in [lo, hi]. */
	private static float both(GravityBallView view, String place, int lo, int hi) {
		int size = (Integer) GameTestSupport.field(view, "ballSize");
		int p = (Integer) GameTestSupport.field(view, place);
		// A ball at p moving 3t has its middle half in [lo, hi] when a ≤ 3t ≤ b; e.g. size 40, p
		// 0, lo 100 and hi 200 give a = 90 and b = 170.
		double a = lo - size / 4 - p, b = hi - size + size / 4 - p;
		// Intersects t in [a/3, b/3] with [a/4, b/4] for the 4t ball: in the example from is 30
		// and to is 42.5, so 36.25 is returned.
		double from = Math.max(a / 3, a / 4), to = Math.min(b / 3, b / 4);
		// No common t fails the test rather than returning a tilt that misses.
		assertTrue(from < to);
		return (float) (from + to) / 2;
	}

	/**
	 * Under 10 s left the warning stays shown while the alarm sounds; a pause releases the
	 * alarm's player, and the resumed round sounds a new one.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(shadows = GameTestSupport.Surface.class)
	public void theWarningShowsWhileTheAlarmSoundsAndAPauseReleasesTheAlarm() {
		// Built directly, with no sign-up or title, since only the round's timing matters here.
		ActivityController<GravityBallMainGameActivity> controller = Robolectric.buildActivity(GravityBallMainGameActivity.class).setup();
		GravityBallMainGameActivity game = controller.get();
		GameTestSupport.idle(20);
		frames(1);
		// With a 120 000 ms round this leaves 8 s, under the 10 s mark where the warning and alarm
		// start.
		GameTestSupport.idle(112000);
		MediaPlayer alarm = game.alarmPlayer;
		assertTrue(alarm.isPlaying());
		assertEquals(View.VISIBLE, GravityBallMainGameActivity.warningImage.getVisibility());

		// Pause and resume in one chain; 100 ms later the old player must be released (END) and a
		// new one playing.
		controller.pause().resume();
		GameTestSupport.idle(100);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(alarm).getState());
		assertTrue(game.alarmPlayer.isPlaying());
	}

	/** When the device takes the surface away, the game's thread has ended its last frame. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(shadows = GameTestSupport.Surface.class)
	public void theGameThreadHasEndedWhenTheSurfaceIsDestroyed() {
		GravityBallView view = Robolectric.buildActivity(GravityBallMainGameActivity.class).setup().get().gameView;
		GameTestSupport.idle(20);
		frames(2);
		// The thread is read first; surfaceDestroyed is called directly, and by the time it
		// returns the thread must have finished.
		Thread loop = (Thread) GameTestSupport.field(view, "gameThread");
		view.surfaceDestroyed(view.getHolder());
		assertFalse(loop.isAlive());
	}

	/** One hard tilt that puts ball 1 in the given hole. */
	private static void tiltInto(GravityBallMainGameActivity game, int hole) {
		// Float.MAX_VALUE lifts the clamp so one event can carry the whole distance.
		GameTestSupport.steer(game, hole, Float.MAX_VALUE);
		assertTrue(GameTestSupport.ballInHole(game.gameView, hole));
	}

	/** Waits until the game's thread has posted the given number of frames more. */
	private static void frames(int count) {
		// The target is fixed from the current count, so frames posted before the call don't
		// count.
		int end = GameTestSupport.Surface.frames + count;
		GameTestSupport.waitFor(() -> GameTestSupport.Surface.frames >= end);
	}

	@Test
	public void specialButtonRunsTheSpecialBallForTwelveSeconds() throws Exception {
		new SharedPreferencesStore().setItemCounts(GameTestSupport.app(), 0, 0, 0, 1);
		GravityBallMainGameActivity game = fromTitle();
		View button = game.findViewById(R.id.specalbutton);
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		// The idle runs what the click posts; the timer text then starts at 12 seconds.
		GameTestSupport.idle(10);
		assertEquals(View.GONE, button.getVisibility());
		assertEquals(1, game.gameView.getSpecialBallColor());
		assertEquals("残り 12 秒", game.specialTimerText.getText().toString());
		assertTrue(game.animationDrawable.isRunning());

		// 12 500 ms passes the 12 s run by half a second, after which the special ball is off and
		// the special can be used again.
		GameTestSupport.idle(12500);
		assertEquals(0, game.gameView.getSpecialBallColor());
		assertTrue(game.specialAvailable);
		assertEquals(View.INVISIBLE, game.specialTimerText.getVisibility());
	}

	@Test
	public void timeItemsLengthenTheRound() {
		// Each time item adds 30 000 ms to a 120 000 ms base.
		int[] limits = {120000, 150000, 180000, 210000};
		for (int timeAdd = 0; timeAdd < limits.length; timeAdd++) {
			new SharedPreferencesStore().setItemCounts(GameTestSupport.app(), 0, timeAdd, 0, 0);
			// create alone sets timeLimitMs, so no surface or looper time is needed.
			GravityBallMainGameActivity game = Robolectric.buildActivity(GravityBallMainGameActivity.class).create().get();
			assertEquals(limits[timeAdd], game.timeLimitMs);
		}
	}
}

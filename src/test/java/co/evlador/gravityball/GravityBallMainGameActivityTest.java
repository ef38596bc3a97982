package co.evlador.gravityball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** G4: the game as the title's start button opens it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GravityBallMainGameActivityTest {

	@Before
	public void setUp() {
		GameTestSupport.mediaInfo();
		GameTestSupport.accelerometer();
	}

	private GravityBallMainGameActivity fromTitle() {
		GameTestSupport.server();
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
		new SharedPreferencesStore().setItemCounts(GameTestSupport.app(), 0, 0, 0, 1);
		GravityBallMainGameActivity game = fromTitle();
		GravityBallView view = game.gameView;
		GameTestSupport.idle(20);
		frames(2);
		int colour = (Integer) GameTestSupport.field(view, "gradientIndex1");
		int[] points = {200, 280, 200, 280, 240, 240};

		tiltInto(game, (colour + 1) % 6);
		frames(3);
		assertEquals(0, view.getFallCount());
		assertEquals(0, view.getScore());

		tiltInto(game, colour);
		GameTestSupport.waitFor(() -> view.getFallCount() == 1);
		assertEquals(points[colour], view.getScore());

		game.findViewById(R.id.specalbutton).performClick();
		GameTestSupport.idle(10);
		frames(2);
		tiltInto(game, (colour + 1) % 6);
		GameTestSupport.waitFor(() -> view.getFallCount() == 2);
		assertEquals(points[colour] + 1000, view.getScore());

		GameTestSupport.idle(124000);
		RankingActivity result = GameTestSupport.next(game, RankingActivity.class);
		assertEquals(points[colour] + 1000, result.getIntent().getIntExtra("scoremax", -1));
		assertEquals(2, result.getIntent().getIntExtra("coloreball", -1));
	}

	/** One hard tilt that puts ball 1 in the given hole. */
	private static void tiltInto(GravityBallMainGameActivity game, int hole) {
		GameTestSupport.steer(game, hole, Float.MAX_VALUE);
		assertTrue(GameTestSupport.ballInHole(game.gameView, hole));
	}

	/** Waits until the game's thread has posted the given number of frames more. */
	private static void frames(int count) {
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
		GameTestSupport.idle(10);
		assertEquals(View.GONE, button.getVisibility());
		assertEquals(1, game.gameView.getSpecalBallcolor());
		assertEquals("残り 12 秒", game.specalTimerText.getText().toString());
		assertTrue(game.animationDrawable.isRunning());

		GameTestSupport.idle(12500);
		assertEquals(0, game.gameView.getSpecalBallcolor());
		assertTrue(game.specalAvailable);
		assertEquals(View.INVISIBLE, game.specalTimerText.getVisibility());
	}

	@Test
	public void timeItemsLengthenTheRound() {
		int[] limits = {120000, 150000, 180000, 210000};
		for (int timeAdd = 0; timeAdd < limits.length; timeAdd++) {
			new SharedPreferencesStore().setItemCounts(GameTestSupport.app(), 0, timeAdd, 0, 0);
			GravityBallMainGameActivity game = Robolectric.buildActivity(GravityBallMainGameActivity.class).create().get();
			assertEquals(limits[timeAdd], game.timeLimitMs);
		}
	}
}

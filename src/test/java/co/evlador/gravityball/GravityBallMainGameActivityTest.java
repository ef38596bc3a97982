package co.evlador.gravityball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** G4: the game as the title's start button opens it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GravityBallMainGameActivityTest {

	@Before
	public void setUp() {
		GameTestSupport.mediaInfo();
		SensorManager sensors = (SensorManager) GameTestSupport.app().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	private GravityBallMainGameActivity fromTitle() {
		GameTestSupport.server();
		GameTestSupport.signUp("Player");
		OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
		opening.startBtn.performClick();
		return GameTestSupport.next(opening, GravityBallMainGameActivity.class);
	}

	@Test
	public void tiltMovesTheBallsAndTimeUpOpensTheResultWithTheScore() throws Exception {
		GravityBallMainGameActivity game = fromTitle();
		GameTestSupport.idle(20);
		int x = (Integer) field(game.gameView, "ball1X");
		SensorManager sensors = game.sensorManager;
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {2, 0, 9.8f}).setTimestamp(1).build());
		assertEquals(x - 6, field(game.gameView, "ball1X"));

		game.gameView.setScore(4321);
		GameTestSupport.idle(121000);
		assertEquals("00:00:000", GravityBallMainGameActivity.timerText.getText().toString());
		assertEquals(View.VISIBLE, GravityBallMainGameActivity.timeupImage.getVisibility());
		GameTestSupport.idle(3000);
		RankingActivity result = GameTestSupport.next(game, RankingActivity.class);
		assertEquals(4321, result.getIntent().getIntExtra("scoremax", -1));
		assertEquals(0, result.getIntent().getIntExtra("coloreball", -1));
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

	@Test
	public void aBallScoresOnlyInItsColourUnlessTheSpecialBallIsOn() throws Exception {
		GravityBallMainGameActivity game = fromTitle();
		GravityBallView view = game.gameView;
		setField(view, "lockedCanvas", new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
		view.landBallsRandomColor();
		int[] points = {200, 280, 200, 280, 240, 240};

		int colour = (Integer) field(view, "gradientIndex1");
		putBall1In(view, (colour + 1) % 6);
		view.landBallsRandomColor();
		assertEquals(0, view.getScore());

		putBall1In(view, colour);
		view.landBallsRandomColor();
		assertEquals(points[colour], view.getScore());
		assertEquals(1, view.getFallCount());

		view.setScore(0);
		view.landBallsFixedColor();
		putBall1In(view, ((Integer) field(view, "gradientIndex1") + 1) % 6);
		view.landBallsFixedColor();
		assertEquals(1000, view.getScore());
	}

	private static void putBall1In(GravityBallView view, int hole) throws Exception {
		Rect bounds = ((ShapeDrawable[]) field(view, "wall"))[hole].getBounds();
		int size = (Integer) field(view, "ballSize");
		assertNotEquals(0, bounds.width());
		setField(view, "ball1X", bounds.centerX() - size / 2);
		setField(view, "ball1Y", bounds.centerY() - size / 2);
	}

	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static void setField(Object owner, String name, Object value) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner, value);
	}
}

/*
 * Feeds accelerometer readings to the game view. It turns the nanosecond timestamps of successive
 * sensor events into a step in seconds and passes that step, with the x and y values, to
 * gameView.moveBalls while activity.gravityEnabled is true.
 */
package co.evlador.gravityball;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Accelerometer input: the tilt moves the balls while gravity is on.
 */
class GameSensorListener implements SensorEventListener {

	final GravityBallMainGameActivity activity;

	/**
	 * The sensor timestamp of the last event seen, in nanoseconds. It stays 0 until the first
	 * event arrives.
	 */
	private long lastTimestamp;

	GameSensorListener(GravityBallMainGameActivity a) {
		activity = a;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Seconds since the previous event; 0 for the first one.
		float deltaTime = lastTimestamp == 0 ? 0 : (event.timestamp - lastTimestamp) / 1000000000f;
		lastTimestamp = event.timestamp;
		if (activity.gravityEnabled) {
			activity.gameView.moveBalls(event.values[0], event.values[1], deltaTime);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}

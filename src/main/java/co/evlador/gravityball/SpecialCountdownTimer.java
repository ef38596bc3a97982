/*
 * Drives one special event in one-second ticks. The remaining whole seconds go to
 * activity.specialTimerText, and at the end the activity's special-event fields are reset. Those
 * are the fields GameHandler set when the event began.
 */
package co.evlador.gravityball;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Counts down a special event, showing "残り N 秒", and undoes the event at the end as
 * specalbuttonClick does.
 */
class SpecialCountdownTimer extends CountDownTimer {

	final GravityBallMainGameActivity activity;

	SpecialCountdownTimer(GravityBallMainGameActivity a, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = a;
		// Setting the text here shows the full time at once, before the first tick arrives.
		showSeconds(millisInFuture);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		showSeconds(millisUntilFinished);
	}

	/**
	 * The seconds are rounded up: 4500 ms shows 5, 4000 ms shows 4, and 1 ms still shows 1.
	 */
	private void showSeconds(long ms) {
		// onPause reads the number back as the second of three space-separated words.
		activity.specialTimerText.setText(activity.getString(R.string.game_specal_remaining) + " "
				+ ((ms + 999) / 1000) + " " + activity.getString(R.string.game_specal_seconds));
	}

	@Override
	public void onFinish() {
		// Setting specialReady back to true lets the next message 2 start a new event instead of
		// only resuming a timer.
		activity.specialReady = true;
		activity.specialAvailable = true;
		activity.specialTimerText.setVisibility(View.INVISIBLE);
		activity.gameView.setSpecialBallColor(0);
		activity.gameView.setScoreMultiplier(1);
		activity.gravityEnabled = true;
		activity.specialBallColor = 0;
		activity.animeStep = 0;
		activity.specialCount = 0;
		activity.animationDrawable.stop();
		activity.animationView.setVisibility(View.INVISIBLE);
	}
}

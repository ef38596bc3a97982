/*
 * Runs game messages on the main looper, so toasts, views and timers are touched on the UI thread
 * whatever thread sends them. Message 1 shows the warning toast the activity prepared. Message 2
 * applies the effect of activity.specialLevel, shows its toast and starts a SpecialCountdownTimer
 * for activity.specialTimeMs. Level 1 also replaces the game countdown timer. The activity's
 * specialReady flag decides whether a message 2 is a new event or a resumed one.
 * SpecialCountdownTimer.onFinish sets the flag back to true and undoes the effects.
 */
package co.evlador.gravityball;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Game messages. 1: the time warning toast. 2: starts the special event of level specialLevel
 * for specialTimeMs; SpecialCountdownTimer ends it.
 */
class GameHandler extends Handler {

	final GravityBallMainGameActivity activity;

	GameHandler(GravityBallMainGameActivity a) {
		// The main looper is fixed here, so handleMessage always runs on the UI thread even when
		// the handler is built elsewhere.
		super(Looper.getMainLooper());
		activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1://時間警告
			activity.secondToast.show();
			break;
		case 2://スペシャルイベント開始
			startSpecialEvent();
			break;
		default:
			break;
		}
	}

	/**
	 * Level 1 adds 10 s, 2 doubles the score, 3 is the special ball (any hole scores), 4 turns
	 * gravity off.
	 */
	private void startSpecialEvent() {
		// onResume sends 2 again for an event that a pause interrupted: its effect is still on,
		// so only its timer and animation start again, with the time that was left.
		if (!activity.specialReady) {
			runSpecialTimer();
			return;
		}
		// The flag is cleared before the effect starts, so a second message 2 during the event
		// only restarts the timer and does not apply the effect twice.
		activity.specialReady = false;
		int text;
		switch (activity.specialLevel) {
		case 1:
			text = R.string.game_specal_event1;
			activity.addTenSecondSound.play(0, 1);
			activity.effectSound01.play(0, 1);
			addTenSeconds();
			break;
		case 2:
			text = R.string.game_specal_event2;
			activity.doubleScoreSound.play(0, 1);
			activity.effectSound06.play(0, 1);
			activity.gameView.setScoreMultiplier(2);
			break;
		case 3:
			text = R.string.game_specal_event3;
			activity.specialBallSound.play(0, 1);
			activity.magicalSound11.play(0, 1);
			activity.gameView.setSpecialBallColor(1);
			// The activity keeps the colour as well as the view, so the state can be read without
			// asking gameView.
			activity.specialBallColor = 1;
			break;
		default:
			text = R.string.game_specal_event4;
			activity.gravityInvalidSound.play(0, 1);
			activity.effectSound13.play(0, 1);
			// GameSensorListener checks this flag on every event, so the balls stop following the
			// tilt until onFinish sets it back to true.
			activity.gravityEnabled = false;
			break;
		}
		activity.toastTextA.setText(text);
		activity.firstToast.show();
		runSpecialTimer();
	}

	/**
	 * Each call builds a fresh SpecialCountdownTimer from specialTimeMs. The old timer object is
	 * replaced in activity.specialCountdownTimer, so its time comes only from that field.
	 */
	private void runSpecialTimer() {
		activity.animationView.setVisibility(View.VISIBLE);
		activity.animationDrawable.start();

		activity.specialTimerText.setVisibility(View.VISIBLE);
		activity.specialCountdownTimer = new SpecialCountdownTimer(activity, activity.specialTimeMs, 1000L);
		activity.specialCountdownTimer.start();
	}

	/**
	 * Restarts the game timer with the time shown plus 10 s, read from the timer text as onPause
	 * reads it.
	 */
	private void addTenSeconds() {
		// The running timer is cancelled first, so two game timers never count down at once.
		activity.countdownTimer.cancel();
		// The timer text holds three ':' fields. For "01:05:30" this gives (1*60+5)*1000+30 =
		// 65030 ms, and 75030 ms once the ten seconds are added.
		String[] slash = GravityBallMainGameActivity.timerText.getText().toString().split(":", 0);
		int remainingMs = (Integer.parseInt(slash[0]) * 60 + Integer.parseInt(slash[1])) * 1000
				+ Integer.parseInt(slash[2]);
		activity.timeLimitMs = remainingMs + 10000;
		// The replacement timer ticks every 10 ms, like the one it replaces.
		activity.countdownTimer = new GameCountdownTimer(activity, activity.timeLimitMs, 10L);
		activity.countdownTimer.start();
	}
}

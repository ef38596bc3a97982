/*
 * Drives the in-game clock. Each tick refreshes the score and remaining-time text, may spawn a
 * special item, sets ball accelerations for the current hole type and fall count, switches
 * background music and runs the final-seconds alarm. On finish it shows the time-up overlay and
 * animation and stops sensor input. All state lives on the passed GravityBallMainGameActivity,
 * partly in its static views, so the timer only reads and changes that activity and its gameView.
 * alarmOn steps 0 → 1 → 2 across ticks and is set back to 0 on finish.
 */
package co.evlador.gravityball;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import java.util.Date;
import java.util.Random;

public class GameCountdownTimer extends CountDownTimer {//ゲーム終了のタイマー

	/**
	 * Game activity whose fields, handler, players and gameView every callback reads and writes;
	 * it is set once in the constructor.
	 */
	final GravityBallMainGameActivity activity;


	public GameCountdownTimer(GravityBallMainGameActivity a,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = a;
	}

	@Override
	public void onFinish() {
		GravityBallMainGameActivity.warningImage.setVisibility(View.INVISIBLE);//警告マークを非表示
		GravityBallMainGameActivity.timerText.setText("00:00:000");//残り時間を00:00:000で表示
		GravityBallMainGameActivity.timeupImage.setVisibility(View.VISIBLE);//ゲーム終了を表示
		// Adds the time-up layout on top of the current content, filling the parent, instead of
		// replacing the game view.
		activity.addContentView(activity.timeupLayout, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		activity.sensorManager.unregisterListener(activity.sensorListener);//センサーのリスナーの削除
		GravityBallMainGameActivity.timeupImage.startAnimation(activity.scaleAnimation);//ゲーム終了アニメーション
		activity.alarmOn = 0;
	}

	/**
	 * Runs every countDownInterval with the time left. Everything below re-runs on each tick, so
	 * accelerations and visibility are applied again on every tick, not only once.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		// The score is zero-padded to eight digits: 1234 becomes "score:00001234". A score longer
		// than eight digits prints in full.
		GravityBallMainGameActivity.scoreString = "score:"
				+ String.format("%08d", activity.gameView.getScore());
		GravityBallMainGameActivity.scoreText
				.setText(GravityBallMainGameActivity.scoreString);//スコアの表示
		GravityBallMainGameActivity.timerText.setText(activity.timeFormat
				.format(new Date(millisUntilFinished)).toString());//残り時間の表示

		// The count must be exactly 10. It is reset to 0, and every branch below clears
		// specialAvailable, so no further item spawns until the flag is set true again.
		if (activity.gameView.getLandedCount() == 10 && activity.specialAvailable == true) {//アイテム出現カウント
			activity.gameView.setLandedCount(0);
			activity.specialTimeMs = 12000;
			activity.handler.sendEmptyMessage(2);//アイテム出現メッセージ

			// The level range depends on the time left. Over 80 s gives 1–2, over 40 s gives 2–4,
			// over 10 s gives 3–4, and the last 10 s give 1–3. Example: with 50000 ms left,
			// nextInt(3)+2 yields 2, 3 or 4.
			if (millisUntilFinished > 80000) {//残り時間に応じて乱数を設定
				activity.specialLevel = new Random().nextInt(2) + 1;
				activity.specialAvailable = false;
			} else if (millisUntilFinished > 40000) {
				activity.specialLevel = new Random().nextInt(3) + 2;
				activity.specialAvailable = false;
			} else if (millisUntilFinished > 10000) {
				activity.specialLevel = new Random().nextInt(2) + 3;
				activity.specialAvailable = false;
			} else {
				activity.specialLevel = new Random().nextInt(3) + 1;
				activity.specialAvailable = false;
			}
		}
		// Only hole types 0 and 1 set accelerations; any other specialBallColor keeps the previous
		// values. Within a case the fall-count checks are separate ifs, so every threshold reached
		// runs in order, and the highest one wins for the fields it sets.
		switch (activity.specialBallColor) {//穴の種類毎に速度を生成
		case 0:
			// True for any non-negative fall count, so the base values for the stored ball-add
			// level go first. getBallAdd reads 0 when nothing is stored, which takes the default
			// branch and sets only set 1.
			if (activity.gameView.getFallCount() >= 0) {//アイテムを取得しているかによって速度生成を変化
				switch (activity.settings
						.getBallAdd(activity.getApplicationContext())) {
				case 1:
					activity.gameView.setKasokux1(3);
					activity.gameView.setKasokuy1(3);
					activity.gameView.setKasokux4(2);
					activity.gameView.setKasokuy4(3);
					break;
				case 2:
					activity.gameView.setKasokux1(3);
					activity.gameView.setKasokuy1(3);
					activity.gameView.setKasokux4(2);
					activity.gameView.setKasokuy4(3);
					activity.gameView.setKasokux5(3);
					activity.gameView.setKasokuy5(2);
					break;
				case 3:
					activity.gameView.setKasokux1(3);
					activity.gameView.setKasokuy1(3);
					activity.gameView.setKasokux4(2);
					activity.gameView.setKasokuy4(3);
					activity.gameView.setKasokux5(3);
					activity.gameView.setKasokuy5(2);
					activity.gameView.setKasokux6(-3);
					activity.gameView.setKasokuy6(-3);
					break;
				default:
					activity.gameView.setKasokux1(3);
					activity.gameView.setKasokuy1(3);
					break;
				}
			}
			// Example: a fall count of 60 runs the 4, 20, 35 and 50 blocks and ends with x1=5,
			// y1=2, x2=2, y2=5, x3=-2, y3=-5. Sets 4–6 keep their ball-add values.
			if (activity.gameView.getFallCount() >= 4) {
				activity.gameView.setKasokux1(2.5);
				activity.gameView.setKasokuy1(2);
			}
			if (activity.gameView.getFallCount() >= 20) {
				activity.gameView.setKasokux1(4);
				activity.gameView.setKasokuy1(4);
				activity.gameView.setKasokux2(-4);
				activity.gameView.setKasokuy2(-4);
			}
			if (activity.gameView.getFallCount() >= 35) {
				activity.gameView.setKasokux1(3);
				activity.gameView.setKasokuy1(2);
				activity.gameView.setKasokux2(-2);
				activity.gameView.setKasokuy2(-3);
			}
			if (activity.gameView.getFallCount() >= 50) {
				activity.gameView.setKasokux1(5);
				activity.gameView.setKasokuy1(2);
				activity.gameView.setKasokux2(2);
				activity.gameView.setKasokuy2(5);
				activity.gameView.setKasokux3(-2);
				activity.gameView.setKasokuy3(-5);
			}
			if (activity.gameView.getFallCount() >= 100) {
				activity.gameView.setKasokux1(3);
				activity.gameView.setKasokuy1(2);
				activity.gameView.setKasokux2(4);
				activity.gameView.setKasokuy2(4);
				activity.gameView.setKasokux3(-2);
				activity.gameView.setKasokuy3(-2);
			}
			if (activity.gameView.getFallCount() >= 150) {
				activity.gameView.setKasokux1(-4);
				activity.gameView.setKasokuy1(4);
				activity.gameView.setKasokux2(5);
				activity.gameView.setKasokuy2(-2);
				activity.gameView.setKasokux3(-3);
				activity.gameView.setKasokuy3(2);
			}
			break;
		// Same structure for hole type 1, with every value 3 except set 4 at ball-add level 1,
		// which uses 4. Here the thresholds stop at 50.
		case 1:
			if (activity.gameView.getFallCount() >= 0) {
				switch (activity.settings
						.getBallAdd(activity.getApplicationContext())) {
				case 1:
					activity.gameView.setKasokux1(3);
					activity.gameView.setKasokuy1(3);
					activity.gameView.setKasokux4(4);
					activity.gameView.setKasokuy4(4);
					break;
				case 2:
					activity.gameView.setKasokux1(3);
					activity.gameView.setKasokuy1(3);
					activity.gameView.setKasokux4(3);
					activity.gameView.setKasokuy4(3);
					activity.gameView.setKasokux5(3);
					activity.gameView.setKasokuy5(3);
					break;
				case 3:
					activity.gameView.setKasokux1(3);
					activity.gameView.setKasokuy1(3);
					activity.gameView.setKasokux4(3);
					activity.gameView.setKasokuy4(3);
					activity.gameView.setKasokux5(3);
					activity.gameView.setKasokuy5(3);
					activity.gameView.setKasokux6(3);
					activity.gameView.setKasokuy6(3);
					break;
				default:
					activity.gameView.setKasokux1(3);
					activity.gameView.setKasokuy1(3);
					break;
				}
			}
			if (activity.gameView.getFallCount() >= 20) {
				activity.gameView.setKasokux1(3);
				activity.gameView.setKasokuy1(3);
				activity.gameView.setKasokux2(3);
				activity.gameView.setKasokuy2(3);
			}
			if (activity.gameView.getFallCount() >= 50) {
				activity.gameView.setKasokux1(3);
				activity.gameView.setKasokuy1(3);
				activity.gameView.setKasokux2(3);
				activity.gameView.setKasokuy2(3);
				activity.gameView.setKasokux3(3);
				activity.gameView.setKasokuy3(3);
			}
			break;
		}
		// Window between 19 and 20 s left. The first tick inside it stops and releases bgmHigh.
		// Any later tick in the window starts bgmLow, because bgmSelector is already 1.
		// timeWarningPending makes the sound and toast fire once.
		if (millisUntilFinished < 20000 && millisUntilFinished > 19000) {
			if (activity.bgmSelector != 1) {
				activity.bgmHigh.stop();
				activity.bgmHigh.release();
			} else {
				activity.bgmLow.start();
			}
			activity.bgmSelector = 1;
			if (activity.timeWarningPending == true) {
				activity.haveNotTimeSound.play(0, 1);
				activity.toastTextB.setText(R.string.toadtcome2);
				activity.handler.sendEmptyMessage(1);//タイムメッセージ
				activity.timeWarningPending = false;
			}
		}

		// Hidden on every tick while the alarm is not sounding; while alarmOn is 1 it stays shown.
		if (activity.alarmOn != 1) {
			GravityBallMainGameActivity.warningImage.setVisibility(View.INVISIBLE);
		}
		// Starts the alarm on the first tick under 10 s and moves alarmOn to 1; the next block
		// stops it under 5 s. If the first tick seen is already under 5 s, both blocks run in that
		// same tick.
		if (millisUntilFinished < 10000 && activity.alarmOn == 0) {//TIMEALARMを表示
			activity.alarmPlayer.start();
			GravityBallMainGameActivity.warningImage.setVisibility(View.VISIBLE);
			GravityBallMainGameActivity.warningImage
					.startAnimation(activity.fadeInAnimation);
			activity.alarmOn = 1;
		}

		// alarmOn 2 stops both alarm blocks from running again, and the per-tick hide above stays
		// active.
		if (millisUntilFinished < 5000 && activity.alarmOn == 1) {//TIMEALARMを停止
			GravityBallMainGameActivity.warningImage.clearAnimation();
			GravityBallMainGameActivity.warningImage.setVisibility(View.INVISIBLE);
			activity.alarmPlayer.stop();
			activity.alarmOn = 2;
		}

	}

}

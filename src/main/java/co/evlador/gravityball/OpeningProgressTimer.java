/*
 * Fills the opening progress bar as the countdown runs. When it finishes, it resets loginState,
 * enables the ranking button and hides the bar.
 */
package co.evlador.gravityball;

import android.os.CountDownTimer;
import android.view.View;

class OpeningProgressTimer extends CountDownTimer {

	final OpeningActivity activity;

	OpeningProgressTimer(OpeningActivity a, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = a;
	}

	@Override
	public void onFinish() {
		activity.loginState = 0;
		activity.rankNameBtn.setEnabled(true);//ランキングボタン有効化
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Elapsed time out of 10000 ms, in hundredths: with 7500 ms left, 2500/100 gives 25.
		activity.progressBar.setProgress((int) (10000 - millisUntilFinished)
				/ 100);//ランキング更新タイマー
	}

}

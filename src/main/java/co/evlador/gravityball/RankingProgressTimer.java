package co.evlador.gravityball;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Fills the ranking progress bar as the countdown runs, then enables the ranking button and hides
 * the bar.
 */
class RankingProgressTimer extends CountDownTimer {

	final RankingActivity activity;

	RankingProgressTimer(RankingActivity a, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = a;
	}

	@Override
	public void onFinish() {
		activity.rankingButton.setEnabled(true);
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Elapsed time out of 10000 ms, in hundredths: with 4000 ms left, the progress is 60.
		activity.progressBar.setProgress((int) (10000 - millisUntilFinished)
				/ 100);
	}

}

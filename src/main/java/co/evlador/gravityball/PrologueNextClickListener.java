/*
 * Moves from the prologue to OpeningActivity either when a listened animation ends or when the
 * view is clicked. Both paths play sePlayer, start the opening screen with the fade transition and
 * finish the prologue. Only the click path may show an interstitial ad.
 */
package co.evlador.gravityball;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

class PrologueNextClickListener implements View.OnClickListener, Animation.AnimationListener {

	final PrologueActivity activity;

	PrologueNextClickListener(PrologueActivity a) {
		activity = a;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.sePlayer.start();
		Intent intent = new Intent(activity, OpeningActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.alpha, R.anim.alpha3);
		// 現在の画面を終了
		activity.finish();
	}

	/**
	 * Only the end of the animation triggers navigation; start and repeat need no action.
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onClick(View v) {
		activity.sePlayer.start();
		Intent intent = new Intent(activity, OpeningActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.alpha, R.anim.alpha3);
		// showInterstitial() is skipped only for ad value 1. Nothing stored reads as 0, so it runs.
		if(activity.prefs.getAdValue(activity.getApplicationContext())!=1){
			activity.adManager.showInterstitial();//広告の表示
		}
		// 現在の画面を終了
		activity.finish();
	}
}

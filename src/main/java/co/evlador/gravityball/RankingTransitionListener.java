/*
 * Opens the result screen at the end of the time-up animation. It is built with the game activity
 * and reads the score and fall count from its game view.
 */
package co.evlador.gravityball;

import android.content.Intent;
import android.view.animation.Animation;

/**
 * When the time-up animation ends, the result screen opens with the score and the fall count.
 */
class RankingTransitionListener implements Animation.AnimationListener {

	final GravityBallMainGameActivity activity;

	RankingTransitionListener(GravityBallMainGameActivity a) {
		activity = a;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The extras are read under the keys "scoremax" and "coloreball", so those names must
		// match what RankingActivity reads.
		Intent intent = new Intent(activity, RankingActivity.class);
		intent.putExtra("scoremax", activity.gameView.getScore());
		intent.putExtra("coloreball", activity.gameView.getFallCount());
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.alpha, R.anim.alpha3);
		// The game activity finishes after the new screen starts, so Back does not return to the
		// finished game.
		activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

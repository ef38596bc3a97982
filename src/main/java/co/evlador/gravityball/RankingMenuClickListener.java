/*
 * Dispatches ranking-screen clicks by view id to the opening menu, the ranking chat or the points
 * screen. Every branch acts only while activity.resumed is false and then sets it, so the first
 * accepted tap locks out the rest; nothing in this listener clears it. Each accepted tap builds a
 * new MediaPlayer for the sound effect before acting.
 */
package co.evlador.gravityball;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

class RankingMenuClickListener implements View.OnClickListener {

	final RankingActivity activity;

	RankingMenuClickListener(RankingActivity a) {
		activity = a;
	}

	/**
	 * Holds the player from the most recent accepted tap; each such tap replaces the reference.
	 */
	private MediaPlayer mediaPlayer;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menue_button://メニュー
			if (activity.resumed == false) {
				activity.resumed = true;
				mediaPlayer = MediaPlayer.create(activity.getApplicationContext(),
						R.raw.se_maoudamashii_magical02);
				// Half volume on both channels; seekTo(0) starts the clip from its beginning.
				mediaPlayer.setVolume(0.5f, 0.5f);
				mediaPlayer.seekTo(0);
				mediaPlayer.start();
				// Same rule as the prologue: sendMenuEvent(menuButton) runs unless the stored ad value is 1.
				if(activity.prefs.getAdValue(activity.getApplicationContext())!=1){
					Log.e("広告",String.valueOf(activity.prefs.getAdValue(activity.getApplicationContext())));
					activity.adManager.sendMenuEvent(activity.menuButton);
				}
				
				Intent intent = new Intent(activity, OpeningActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.alpha, R.anim.alpha3);
				activity.finish();
			}
			break;

		case R.id.ranking_button://ランキング
			if (activity.resumed == false) {
				activity.resumed = true;
				mediaPlayer = MediaPlayer.create(activity.getApplicationContext(),
						R.raw.se_maoudamashii_magical02);
				mediaPlayer.setVolume(0.5f, 0.5f);
				mediaPlayer.seekTo(0);
				mediaPlayer.start();
				Intent intent = new Intent(activity, Chat_Ranking.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.alpha, R.anim.alpha3);
				activity.finish();
			}
			break;

		case R.id.restart_button://ポイント数
			if (activity.resumed == false) {
				activity.resumed = true;
				mediaPlayer = MediaPlayer.create(activity.getApplicationContext(),
						R.raw.se_maoudamashii_magical02);
				mediaPlayer.setVolume(0.5f, 0.5f);
				mediaPlayer.seekTo(0);
				mediaPlayer.start();
				// This branch does not finish the activity, so the screen stays open with resumed
				// still true and the other buttons locked.
				activity.cloudSdk.g.a();
			}
			break;

		default:
			break;
		}

	}
}

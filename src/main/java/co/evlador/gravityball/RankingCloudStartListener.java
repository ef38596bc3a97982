package co.evlador.gravityball;

import android.view.View;

import net.app_c.cloud.sdk.y;

/**
 * Enables the ranking buttons once cloud startup succeeds.
 */
class RankingCloudStartListener implements y {

	final RankingActivity activity;

	RankingCloudStartListener(RankingActivity a) {
		activity = a;
	}

	@Override
	public void onAppCCloudStarted(boolean success) {
		// On failure the buttons stay disabled and the progress bar stays visible.
		if (success == true) {
			// The buttons are looked up only for a signed-in player.
			if (activity.menuButton != null) {
				activity.setButtonsEnabled(true);//各ボタンの有効化
			}
			activity.progressBar.setVisibility(View.GONE);//プログレスバー非表示
		}
	}

}

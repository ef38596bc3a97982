/*
 * Cloud SDK start callback for the opening screen. On success it enables the menu buttons,
 * refreshes stats and hides the progress bar; on failure nothing changes.
 */
package co.evlador.gravityball;

import android.view.View;

import net.app_c.cloud.sdk.y;

class OpeningCloudStartListener implements y {

	final OpeningActivity activity;

	OpeningCloudStartListener(OpeningActivity a) {
		activity = a;
	}

	@Override
	public void onAppCCloudStarted(boolean success) {
		if (success == true) {
			activity.setButtonsEnabled(true);//各ボタンの有効化
			activity.refreshStats();
			activity.progressBar.setVisibility(View.GONE);//プログレスバー非表示
		}
	}
}

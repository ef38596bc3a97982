/*
 * Dispatches opening-screen clicks by view id to the points screen, the game, the ranking chat,
 * the nickname dialog or the shop. The start and points branches act only while activity.paused is
 * false, then set it, so repeated taps are ignored until it is false again. Branches that navigate
 * play a sound, start the next activity with the shared fade transition and finish this one. One
 * lazily built dialog field serves both dialog branches.
 */
package co.evlador.gravityball;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

class OpeningMenuClickListener implements View.OnClickListener {

	final OpeningActivity activity;

	OpeningMenuClickListener(OpeningActivity a) {
		activity = a;
	}

	/**
	 * Created when first needed and reused on later clicks instead of being rebuilt.
	 */
	private Dialog dialog;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_point://ポイント欄
			if (activity.paused == false) {
				activity.paused = true;
				activity.cloudSdkClient.g.a();
				activity.startSound.play(0, 1);
			}
			break;

		case R.id.btn_start://スタートボタン
			if (activity.paused == false) {
				activity.paused = true;
				activity.leadySound.playQuiet(0, 1);
				Intent intent = new Intent(activity,
						GravityBallMainGameActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.alpha, R.anim.alpha3);

				activity.finish();
			}

			break;

		case R.id.btn_rankname://ランキングボタン
			activity.startSound.playQuiet(0, 1);
			Intent intent = new Intent(activity, Chat_Ranking.class);

			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.alpha, R.anim.alpha3);
			activity.finish();
			break;

		case R.id.button2://ニックネーム設定
			activity.startSound.play(0, 1);
			// builderを取得
			if (dialog == null) {
				dialog = new AlertDialog.Builder(activity).setTitle("ニックネーム登録")
						.setIcon(R.drawable.opelater)
						.setView(activity.nicknameLayout)
						.setPositiveButton("登録", new OpeningNicknameClickListener(this))
						.setNegativeButton("やめる", null).create();
			}
			dialog.show();
			break;
		case R.id.item_shop://ショップボタン
			Log.e("tag", String.valueOf(activity.ballAddCount));
			// The shop opens directly only when all four item counts on the activity are zero. Any
			// leftover count first shows a confirmation, whose yes button makes the same move.
			if (activity.ballAddCount == 0 && activity.timeAddCount == 0
					&& activity.holeAddCount == 0 && activity.specialAddCount == 0) {
				activity.startSound.playQuiet(0, 1);
				intent = new Intent(activity, ShopActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.alpha, R.anim.alpha3);

				activity.finish();
			} else {
				if (dialog == null) {
					dialog = new AlertDialog.Builder(activity)
							.setMessage("スペシャルアイテムのデータが残っています。リセットされますがよろしいですか？")
							.setPositiveButton("はい", new OpeningShopDialogClickListener(this))
							.setNegativeButton("やめる", null).show();
				}
				dialog.show();

			}
		default:
			break;
		}

	}
}

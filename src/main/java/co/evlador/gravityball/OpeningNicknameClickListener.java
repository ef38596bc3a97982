/*
 * Handles the positive button of the nickname dialog. It records the player's point total, reads
 * the typed name from the dialog layout, shows it and saves it through the settings store, reveals
 * the menu buttons and then signs up with that name. The signup result goes to
 * OpeningSignupCallback, which checks the point total captured here.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.melvodor.lobi.sdk.LobiCoreAPI;

class OpeningNicknameClickListener implements DialogInterface.OnClickListener {

	final OpeningMenuClickListener parent;

	OpeningNicknameClickListener(OpeningMenuClickListener p) {
		parent = p;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.lobiHelper.fetchTapPoints();
		// Captured before signup. OpeningSignupCallback grants 300 points only when this is 0 and
		// the signup status is 0.
		parent.activity.pointsBeforeSignup = parent.activity.lobiHelper.getTotalPoints();
		Log.e("to-taru", String.valueOf(parent.activity.pointsBeforeSignup));
		parent.activity.nameEdit = (EditText) parent.activity.nicknameLayout
				.findViewById(R.id.editText1);//名前の取得
		parent.activity.nickname = parent.activity.nameEdit.getText().toString();//取得したデータを文字列に格納
		parent.activity.gravityStoneText.setText(parent.activity.nickname);//ニックネームの表示
		Log.e("nicname2", String.valueOf(parent.activity.nickname));
		// Saved in the "setname" preferences, where getNickname later reads it.
		parent.activity.settings.setNickname(parent.activity.getApplicationContext(),
				parent.activity.nickname);//ニックネームの永久保存
		if (parent.activity.nickname != null) {
			// nicknameButton is hidden. The four menu buttons fade in and become visible.
			parent.activity.nicknameButton.setVisibility(View.GONE);//メニューボタンのアニメーション
			parent.activity.startBtn.startAnimation(parent.activity.alphaAnim);
			parent.activity.rankNameBtn.startAnimation(parent.activity.alphaAnim);
			parent.activity.shopButton.startAnimation(parent.activity.alphaAnim);
			parent.activity.getPointButton.startAnimation(parent.activity.alphaAnim);

			parent.activity.startBtn.setVisibility(View.VISIBLE);
			parent.activity.rankNameBtn.setVisibility(View.VISIBLE);//メニューボタンを表示
			parent.activity.shopButton.setVisibility(View.VISIBLE);
			parent.activity.getPointButton.setVisibility(View.VISIBLE);
		}
		LobiCoreAPI.signupWithBaseName(parent.activity.nickname, new OpeningSignupCallback(this));

	}

}

package co.evlador.gravityball;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Yes button of the shop warning dialog. It plays the start sound quietly, opens ShopActivity with
 * the fade transition and finishes the opening activity, the same as the direct shop path.
 */
class OpeningShopDialogClickListener implements DialogInterface.OnClickListener {

	final OpeningMenuClickListener parent;

	OpeningShopDialogClickListener(OpeningMenuClickListener p) {
		parent = p;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.startSound.playQuiet(0, 1);
		Intent intent = new Intent(parent.activity, ShopActivity.class);
		parent.activity.startActivity(intent);
		parent.activity.overridePendingTransition(R.anim.alpha, R.anim.alpha3);
		parent.activity.finish();
	}

}

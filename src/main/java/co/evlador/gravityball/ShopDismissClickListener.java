package co.evlador.gravityball;

import android.content.DialogInterface;

/**
 * Dialog click listener for the shop whose click does nothing beyond the dialog's own handling.
 */
class ShopDismissClickListener implements DialogInterface.OnClickListener {

	final ShopActivity activity;

	ShopDismissClickListener(ShopActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}

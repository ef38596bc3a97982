package co.evlador.gravityball;

import android.content.DialogInterface;

/**
 * Dialog click listener that finishes the shop activity, whichever button triggered it.
 */
class ShopExitClickListener implements DialogInterface.OnClickListener {

	final ShopActivity activity;

	ShopExitClickListener(ShopActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}

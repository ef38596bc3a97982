/*
 * Dialog click listener for the opening screen whose click does nothing beyond the dialog's own
 * handling.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;

class OpeningDismissClickListener implements DialogInterface.OnClickListener {

	final OpeningActivity activity;

	OpeningDismissClickListener(OpeningActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}

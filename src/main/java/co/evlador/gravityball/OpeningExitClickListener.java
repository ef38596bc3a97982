/*
 * Dialog click listener that finishes the opening activity, whichever button triggered it.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;

class OpeningExitClickListener implements DialogInterface.OnClickListener {

	final OpeningActivity activity;

	OpeningExitClickListener(OpeningActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}

/*
 * Dialog click listener that finishes the prologue activity, whichever button triggered it.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;

class PrologueExitClickListener implements DialogInterface.OnClickListener {

	final PrologueActivity activity;

	PrologueExitClickListener(PrologueActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}

/*
 * Dialog click listener for the prologue whose click does nothing beyond the dialog's own
 * handling.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;

class PrologueDismissClickListener implements DialogInterface.OnClickListener {

	final PrologueActivity activity;

	PrologueDismissClickListener(PrologueActivity a) {
		activity  = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}

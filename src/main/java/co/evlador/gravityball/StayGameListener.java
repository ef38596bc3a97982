/*
 * Handles the "stay" choice of the exit dialog; its click is left empty, so closing the dialog
 * leaves the game as it was.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;

/**
 * Negative button of the exit dialog: the game goes on.
 */
class StayGameListener implements DialogInterface.OnClickListener {

	final GravityBallMainGameActivity activity;

	StayGameListener(GravityBallMainGameActivity a) {
		activity = a;
	}

	/**
	 * Nothing runs on this button; the dialog closes by itself and play goes on.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}

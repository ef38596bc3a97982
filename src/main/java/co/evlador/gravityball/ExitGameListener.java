/*
 * Closes the game screen from the exit dialog: the only state it uses is the activity it was built
 * with, and its click finishes that activity.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;

/**
 * Positive button of the exit dialog: ends the game screen.
 */
class ExitGameListener implements DialogInterface.OnClickListener {

	final GravityBallMainGameActivity activity;

	ExitGameListener(GravityBallMainGameActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Finishing the activity ends the game screen without going to the ranking screen, so no
		// score is passed on.
		activity.finish();
	}
}

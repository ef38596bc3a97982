/*
 * Dialog click listener for the ranking screen whose click does nothing beyond the dialog's own
 * handling.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;

class RankingDismissClickListener implements DialogInterface.OnClickListener {

	final RankingActivity activity;

	RankingDismissClickListener(RankingActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}

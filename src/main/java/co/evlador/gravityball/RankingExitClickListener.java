/*
 * Dialog click listener that finishes the ranking activity, whichever button triggered it.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;

class RankingExitClickListener implements DialogInterface.OnClickListener {

	final RankingActivity activity;

	RankingExitClickListener(RankingActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}

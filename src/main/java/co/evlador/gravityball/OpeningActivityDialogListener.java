/*
 * Dialog button handler that leaves the Chat_Ranking screen for OpeningActivity, using the alpha
 * animations for the transition.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;
import android.content.Intent;

class OpeningActivityDialogListener
	implements DialogInterface.OnClickListener
{
	final Chat_Ranking ranking;

	OpeningActivityDialogListener(Chat_Ranking ranking)
	{
		this.ranking = ranking;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(this.ranking, OpeningActivity.class);
		this.ranking.startActivity(intent);
		// overridePendingTransition has to follow startActivity to apply to this switch.
		this.ranking.overridePendingTransition(R.anim.alpha, R.anim.alpha3);
		// Finishing after the start takes Chat_Ranking off the back stack, so Back from the
		// opening screen does not come back here.
		this.ranking.finish();
	}
}

/*
 * Dialog button handler with an empty body, so the only effect of a click is the dialog's default
 * dismissal.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;

class NoOpDialogListener
	implements DialogInterface.OnClickListener
{
	final Chat_Ranking ranking;

	NoOpDialogListener(Chat_Ranking ranking)
	{
		this.ranking = ranking;
	}

	public void onClick(DialogInterface dialog, int which)
	{
	}
}

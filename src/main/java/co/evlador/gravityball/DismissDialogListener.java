/*
 * Dialog button handler that only closes its dialog; TapjoyEventListener attaches it to the Okay
 * button of its action alert.
 */
package co.evlador.gravityball;

import android.content.DialogInterface;

class DismissDialogListener
implements DialogInterface.OnClickListener
{
	final TapjoyEventListener parent;

	DismissDialogListener(TapjoyEventListener parent)
	{
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}

/*
 * Runnable that shows a short toast with its text, centred on screen and built on the host's
 * activity context. Toasts must be shown from a thread with a Looper, normally the UI thread.
 */
package co.evlador.gravityball;

import android.view.Gravity;
import android.widget.Toast;

class ShowToastRunnable
implements Runnable
{
	private final String text;
	final TapjoyAdActivity host;

	ShowToastRunnable(TapjoyAdActivity host, String text)
	{
		this.host = host;
		this.text = text;
	}

	public void run()
	{
		Toast toast = Toast.makeText(host.activity, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}

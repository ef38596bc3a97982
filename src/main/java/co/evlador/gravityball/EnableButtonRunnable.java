/*
 * Runnable that turns the given image button back on. It changes a view, so it has to run on the
 * UI thread.
 */
package co.evlador.gravityball;

import android.widget.ImageButton;

class EnableButtonRunnable
implements Runnable
{
	private final ImageButton button;
	final TapjoyAdActivity host;

	EnableButtonRunnable(TapjoyAdActivity host, ImageButton button)
	{
		this.host = host;
		this.button = button;
	}

	public void run()
	{
		this.button.setEnabled(true);
	}
}

/*
 * Runnable that writes its text into the host's statusText view and skips the write while that
 * view is null. It must run on the UI thread.
 */
package co.evlador.gravityball;

class SetTextRunnable
implements Runnable
{
	private final String text;
	final TapjoyAdActivity host;

	SetTextRunnable(TapjoyAdActivity host, String text)
	{
		this.host = host;
		this.text = text;
	}

	public void run()
	{
		if (this.host.statusText != null)
			this.host.statusText.setText(this.text);
	}
}

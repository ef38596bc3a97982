/*
 * Runnable that writes its text into the host's pointsText view and does nothing while that view
 * is null. It must run on the UI thread.
 */
package co.evlador.gravityball;

class SetSubtextRunnable
implements Runnable
{
	private final String text;
	final TapjoyAdActivity host;

	SetSubtextRunnable(TapjoyAdActivity host, String text)
	{
		this.host = host;
		this.text = text;
	}

	public void run()
	{
		if (this.host.pointsText != null)
			this.host.pointsText.setText(this.text);
	}
}

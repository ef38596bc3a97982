// Stand-in for the Tapjoy SDK (ad, offer wall and virtual currency service): only the members the game calls.
package com.tapjoy;

import android.content.Context;

/**
 * An event placement. The stand-in has no content to show, so a send completes without content.
 */
public class TJEvent {
	private final String name;
	private final TJEventCallback callback;

	public TJEvent(Context context, String name, TJEventCallback callback) {
		this.name = name;
		this.callback = callback;
	}

	public String getName() {
		return name;
	}

	public void send() {
		if (callback != null) {
			callback.sendEventCompleted(this, false);
		}
	}

	/**
	 * Nothing is shown, and both callbacks fire at once, whereas the Tapjoy SDK displays the
	 * content in between.
	 */
	public void showContent() {
		if (callback != null) {
			callback.contentDidShow(this);
			callback.contentDidDisappear(this);
		}
	}
}

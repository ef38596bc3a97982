// Stand-in for the Tapjoy SDK (ad, offer wall and virtual currency service): only the members the game calls.
package com.tapjoy;

public class TJEventRequest {
	public int type;
	public String identifier;
	public int quantity;
	public Callback callback;

	public interface Callback {
		void completed();
	}
}

// Stand-in for the Tapjoy SDK (ad, offer wall and virtual currency service): only the members the game calls.
package com.tapjoy;

public class TJError {
	public final int code;
	public final String message;

	public TJError(int code, String message) {
		this.code = code;
		this.message = message;
	}
}

// Stand-in for the Tapjoy SDK (ad, offer wall and virtual currency service): only the members the game calls.
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}

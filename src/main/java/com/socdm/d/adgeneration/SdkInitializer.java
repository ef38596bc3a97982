/*
 * Turns on cookie acceptance in the app-wide WebView CookieManager at most once per process; the
 * synchronized flag check makes repeat or concurrent calls do nothing.
 */
package com.socdm.d.adgeneration;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Prepares the WebView cookie store once, so that the ad servers' cookies kept by AdSyncer can
 * be set and read.
 */
class SdkInitializer {
	private static boolean initialized = false;

	static synchronized void initialize(Context context) {
		if (initialized) return;
		CookieManager.getInstance().setAcceptCookie(true);
		initialized = true;
	}
}

/*
 * Stores each URL's cookie string in private preferences keyed by that URL.
 */
package com.socdm.d.adgeneration;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

/**
 * Keeps the cookies of one ad host across sessions: save stores what the WebView holds for a URL
 * after an ad has loaded, sync puts it back before the next request.
 */
class AdSyncer {
	private SharedPreferences prefs;

	AdSyncer(Context context) {
		// Every instance, subclasses included, shares this one preferences file, so a URL's entry
		// is the same whichever syncer wrote it.
		this.prefs = context.getSharedPreferences("adgsyncerprefkey", Activity.MODE_PRIVATE);
	}

	void sync(String url) {
		String saved = this.prefs.getString(url, null);
		if (saved == null) return;
		CookieManager cm = CookieManager.getInstance();
		// Pieces are split on ";" and trimmed, with empty ones skipped, e.g. "a=1; b=2;" sets
		// "a=1" then "b=2".
		for (String cookie : saved.split(";")) {
			if (cookie.trim().length() > 0) cm.setCookie(url, cookie.trim());
		}
	}

	void save(String url) {
		String cookies = CookieManager.getInstance().getCookie(url);
		// A null cookie string saves nothing, so the last saved value stays; commit writes
		// synchronously on the calling thread.
		if (cookies != null) this.prefs.edit().putString(url, cookies).commit();
	}
}

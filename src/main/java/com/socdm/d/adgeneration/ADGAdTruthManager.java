/*
 * Holds an empty AdTruth payload and calls back without doing any work. loadAdTruthJS does
 * nothing, and makePayLoad only posts the callback.
 */
package com.socdm.d.adgeneration;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the AdTruth payload sent with an ad request. The AdTruth script is a service of its own
 * that this build does not carry, so no script is loaded and the payload stays empty, which the
 * request treats as "no payload". makePayLoad still reports on the main thread, where its
 * callback touches the WebView.
 */
class ADGAdTruthManager {
	/**
	 * Never changed in the shown code, so getPayLoad always returns the empty string.
	 */
	private String payload = "";

	String getPayLoad() {
		return this.payload;
	}

	void loadAdTruthJS() {
	}

	void makePayLoad(Context context, final PayloadCallback callback) {
		// Posted even when called on the main thread, so the callback runs after the caller
		// returns, never inside the call; the context is unused.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.finishProcess();
			}
		});
	}
}

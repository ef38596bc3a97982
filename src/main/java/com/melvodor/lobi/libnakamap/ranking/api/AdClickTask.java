/*
 * Tracks one ad click for adId: a Runnable that checks for a signed-in user with a token and then
 * starts the token step with AdClickCallback.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

final class AdClickTask implements Runnable {
	final APICallback callback;
	
	final String adId;
	
	AdClickTask(APICallback callback, String adId) {
		this.callback = callback;
		this.adId = adId;
	}
	
	/**
	 * Same readiness check and token step as a ranking fetch, then the click is tracked.
	 */
	@Override
	public void run() {
		if (!ApiClient.checkReady(callback)) return;
		
		AdRequests.refreshTokenIfReady(new AdClickCallback(this));
	}
}

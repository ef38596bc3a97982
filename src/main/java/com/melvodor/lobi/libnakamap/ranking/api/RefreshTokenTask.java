/*
 * Runnable that passes its callback to AdRequests.refreshAccessToken, so the refresh can run as a
 * queued task.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

final class RefreshTokenTask implements Runnable {
	final APICallback callback;
	
	RefreshTokenTask(APICallback callback) {
		this.callback = callback;
	}
	
	/**
	 * Runs the blocking token refresh on the executor thread.
	 */
	@Override
	public void run() {
		AdRequests.refreshAccessToken(callback);
	}
}

package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

final class UserProfileTask implements Runnable {
	final APICallback callback;
	
	UserProfileTask(APICallback callback) {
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

/*
 * On status 0 this callback requests a nonce and hands the response on to NonceCallback. Any other
 * status ends the chain at the owning task's callback, with this step's result.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import org.json.JSONObject;

class AuthCallback implements APICallback {
	final ScoreSubmitTask owner;
	
	AuthCallback(ScoreSubmitTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(int statusCode, JSONObject result) {
		if (statusCode != 0) {
			owner.callback.onResult(statusCode, result);
			return;
		}
		
		ApiClient.fetchNonce(new NonceCallback(this));
	}
	
}

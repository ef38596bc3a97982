/*
 * On status 0 this callback reads the nonce from the response and pings, carrying the nonce into
 * ScoreSubmitCallback. Any other status goes straight to the owning task's callback.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import org.json.JSONObject;

class NonceCallback implements APICallback {
	final AuthCallback parent;
	
	NonceCallback(AuthCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onResult(int statusCode, JSONObject result) {
		if (statusCode != 0) {
			parent.owner.callback.onResult(statusCode, result);
			return;
		}
		
		String nonce = result.optString("nonce");
		
		ApiClient.ping(new ScoreSubmitCallback(this, nonce));
	}
	
}

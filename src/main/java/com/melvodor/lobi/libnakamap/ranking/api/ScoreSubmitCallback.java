/*
 * Last step of the score-submit chain, run with the ping response. A non-zero status ends at the
 * task's callback; otherwise the date from that response and the carried nonce go into the score
 * payload sent to the ranking's score URL.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.Map;

import org.json.JSONObject;

class ScoreSubmitCallback implements ResponseListener {
	final NonceCallback parent;
	
	final String nonce;
	
	ScoreSubmitCallback(NonceCallback parent, String nonce) {
		this.parent = parent;
		this.nonce = nonce;
	}
	
	@Override
	public void onResponse(int statusCode, JSONObject result) {
		if (statusCode != 0) {
			parent.parent.owner.callback.onResult(statusCode, result);
			return;
		}

		String date = result.optString("date");

		UserValue user = Session.getCurrentUser();

		Map payload = ApiClient.createParams();
		payload.putAll(new ScorePayload(this, user, date));

		ApiClient.request(1, ApiUrls.getScoreUrl(parent.parent.owner.rankingId), payload, new ScoreResponseHandler(this));
	}
}

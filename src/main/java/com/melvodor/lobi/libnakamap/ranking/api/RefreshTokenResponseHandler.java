package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import org.json.JSONException;
import org.json.JSONObject;

final class RefreshTokenResponseHandler extends ResponseHandler {
	final APICallback callback;
	
	RefreshTokenResponseHandler(APICallback callback) {
		this.callback = callback;
	}
	
	/**
	 * Saves the new token and its refresh time, in epoch milliseconds, only when one came back.
	 * The callback runs either way with the original status.
	 */
	@Override
	public void handleResponse(int statusCode, JSONObject result) {
		String accessToken = result.optString("access_token");
		// optString yields "" when the field is absent
		if (accessToken != null && accessToken.length() > 0) {
			PrefStore.setValue("kKLRDBAccountKey1", "token", accessToken);
			PrefStore.setValue("kKLRDBAccountKey1", "lastRefreshedDate", String.valueOf(System.currentTimeMillis()));
			// Every request takes its token from the current user, so the new token goes there too.
			UserValue user = Session.getCurrentUser();
			try {
				Session.setCurrentUser(new UserValue(user.toJSONObject().put("token", accessToken)));
			} catch (JSONException e) {
			}
		}
		callback.onResult(statusCode, result);
	}
}

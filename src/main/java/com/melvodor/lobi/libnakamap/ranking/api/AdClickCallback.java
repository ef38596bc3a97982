/*
 * Second step of an ad click: after the token step it passes a failure on as is, or POSTs the
 * click to the ad tracking URL.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.ranking.bridge.AppIdentity;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import java.util.Map;

import org.json.JSONObject;

class AdClickCallback implements APICallback {
	final AdClickTask task;
	
	AdClickCallback(AdClickTask task) {
		this.task = task;
	}
	
	@Override
	public void onResult(int statusCode, JSONObject result) {
		// A failure in the token step reaches the caller unchanged.
		if (statusCode != 0) {
			task.callback.onResult(statusCode, result);
			return;
		}

		// The user is read after the token step, so the payload carries the current token.
		UserValue user = Session.getCurrentUser();
		AppIdentity identity = AppIdentity.getInstance();

		Map payload = ApiClient.createParams();
		// Common params come first, then token, ad id, platform and version. The ad platform
		// fields go in last, and only when both are set.
		payload.putAll(new AdTrackingPayload(this, user, identity));

		AdRequests.addAdPlatformParams(payload);
		
		String url = ApiUrls.getAdTrackingUrl();
		// Method 1 is POST, so the payload goes as a form body; AdTrackingResponseHandler gets the
		// reply.
		ApiClient.request(1, url, payload, new AdTrackingResponseHandler(this));
	}
}

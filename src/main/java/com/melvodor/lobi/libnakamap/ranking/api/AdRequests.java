/*
 * Static entry points for ad-related calls and access-token refresh. The async variants queue a
 * task on ApiClient.executor, while refreshAccessToken builds the refresh payload on the calling
 * thread and sends it to the OAuth token URL, with the handler receiving the outcome.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.ranking.bridge.AppIdentity;
import com.melvodor.lobi.libnakamap.ranking.bridge.PlatformInfo;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import java.util.Map;

public class AdRequests {
	
	public static void refreshTokenIfReady(APICallback callback) {
		AppIdentity identity = AppIdentity.getInstance();
		if (identity.isReady()) {
			refreshAccessTokenAsync(callback);
		} else {
			// When not ready, the callback gets status 0 and a null result, which callbacks that
			// check only the status treat as success.
			callback.onResult(0, null);
		}
	}
	
	public static void trackAdClick(String adId, APICallback callback) {
		ApiClient.executor.execute(new AdClickTask(callback, adId));
	}

	public static void addAdPlatformParams(Map params) {
		PlatformInfo adPlatform = PlatformInfo.getInstance();
		// Adds both keys or neither, and each value must be non-null and non-empty.
		if (adPlatform.getAdPlatform() != null && adPlatform.getAdPlatform().length() > 0 && adPlatform.getAdPlatformId() != null && adPlatform.getAdPlatformId().length() > 0) {
			params.put("ad_platform", adPlatform.getAdPlatform());
			params.put("ad_platform_id", adPlatform.getAdPlatformId());
		}
	}
	
	public static final void refreshAccessTokenAsync(APICallback callback) {
		ApiClient.executor.execute(new RefreshTokenTask(callback));
	}
	
	public static final void refreshAccessToken(APICallback callback) {
		UserValue user = Session.getCurrentUser();
		
		Map payload = ApiClient.createParams();
		// RefreshTokenPayload entries overwrite any same-named base params. A current user must
		// exist, because its token is read.
		payload.putAll(new RefreshTokenPayload(user));
		
		ApiClient.request(1, ApiUrls.getOAuthTokenUrl(), payload, new RefreshTokenResponseHandler(callback));
	}
}

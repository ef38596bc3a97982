/*
 * Returns the group fetched by LobiChatBridge.fetchGroupWithExternalId to Unity. One instance per
 * call holds the request id and receiver names, and LobiChatAPI delivers the outcome through
 * onResult.
 */
package com.melvodor.lobi.sdk.chat.unity;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.utils.UnityUtils;

import org.json.JSONObject;

final class FetchGroupCallback implements APICallback {

	final String requestId;
	final String gameObjectName;
	final String methodName;

	FetchGroupCallback(final String requestId, final String gameObjectName, final String methodName) {
		super();
		this.requestId = requestId;
		this.gameObjectName = gameObjectName;
		this.methodName = methodName;
	}

	@Override
	public void onResult(int status, JSONObject resultObj) {
		// Status 0 passes resultObj into the success message, so the fetched group data reaches
		// Unity; any other status sends an error built from resultObj.
		final String unitySendMessage = status == 0 ? UnityUtils.successMessage(requestId, status, resultObj) : UnityUtils.errorMessage(requestId, status, resultObj);
		UnityUtils.unitySendMessage(gameObjectName, methodName, unitySendMessage);
	}

}

/*
 * Reports the result of LobiChatBridge.askUnlockStamp to Unity. One instance per call holds the
 * request id and receiver names, and LobiChatAPI.askUnlockStamp delivers the outcome through
 * onResult.
 */
package com.melvodor.lobi.sdk.chat.unity;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.utils.UnityUtils;

import org.json.JSONObject;

final class AskUnlockStampCallback implements APICallback {

	final String requestId;
	final String gameObjectName;
	final String methodName;

	AskUnlockStampCallback(final String requestId, final String gameObjectName, final String methodName) {
		super();
		this.requestId = requestId;
		this.gameObjectName = gameObjectName;
		this.methodName = methodName;
	}

	@Override
	public void onResult(int status, JSONObject resultObj) {
		// Unlike the plain success callbacks, status 0 passes resultObj into the success message,
		// so Unity receives the response body as well as the request id.
		final String unitySendMessage = status == 0 ? UnityUtils.successMessage(requestId, status, resultObj) : UnityUtils.errorMessage(requestId, status, resultObj);
		UnityUtils.unitySendMessage(gameObjectName, methodName, unitySendMessage);
	}

}

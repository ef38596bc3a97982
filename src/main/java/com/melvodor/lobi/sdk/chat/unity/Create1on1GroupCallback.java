/*
 * Reports the result of LobiChatBridge.create1on1GroupWithUserExternalId to Unity. One instance
 * per call holds the request id and receiver names, and LobiChat delivers the outcome through
 * onResult.
 */
package com.melvodor.lobi.sdk.chat.unity;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.utils.UnityUtils;

import org.json.JSONObject;

final class Create1on1GroupCallback implements APICallback {

	final String requestId;
	final String gameObjectName;
	final String methodName;

	Create1on1GroupCallback(final String requestId, final String gameObjectName, final String methodName) {
		super();
		this.requestId = requestId;
		this.gameObjectName = gameObjectName;
		this.methodName = methodName;
	}

	@Override
	public void onResult(int status, JSONObject resultObj) {
		// On status 0, resultObj is ignored and only the request id and status reach Unity; a
		// nonzero status includes resultObj in the error message.
		final String unitySendMessage = status == 0 ? UnityUtils.defaultSuccessMessage(requestId, status) : UnityUtils.errorMessage(requestId, status, resultObj);
		UnityUtils.unitySendMessage(gameObjectName, methodName, unitySendMessage);
	}

}

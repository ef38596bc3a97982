/*
 * Reports the result of LobiChatBridge.joinGroupWithExternalId to Unity. The bridge builds one
 * instance per call from the request id and receiver names, and
 * LobiChatAPI.joinGroupWithExternalId delivers the outcome through onResult.
 */
package com.melvodor.lobi.sdk.chat.unity;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.utils.UnityUtils;

import org.json.JSONObject;

final class JoinGroupCallback implements APICallback {

	final String requestId;
	final String gameObjectName;
	final String methodName;

	JoinGroupCallback(final String requestId, final String gameObjectName, final String methodName) {
		super();
		this.requestId = requestId;
		this.gameObjectName = gameObjectName;
		this.methodName = methodName;
	}

	@Override
	public void onResult(int status, JSONObject resultObj) {
		// On status 0, resultObj is ignored and only the request id and status reach Unity;
		// otherwise resultObj feeds the error message.
		final String unitySendMessage = status == 0 ? UnityUtils.defaultSuccessMessage(requestId, status) : UnityUtils.errorMessage(requestId, status, resultObj);
		UnityUtils.unitySendMessage(gameObjectName, methodName, unitySendMessage);
	}

}

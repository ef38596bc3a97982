/*
 * Reports the result of LobiChatBridge.deleteGroupWithExternalId to Unity. The bridge builds one
 * instance per call from the request id and receiver names and passes it to LobiChatAPI, which
 * calls onResult.
 */
package com.melvodor.lobi.sdk.chat.unity;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.utils.UnityUtils;

import org.json.JSONObject;

final class DeleteGroupCallback implements APICallback {

	final String requestId;
	final String gameObjectName;
	final String methodName;

	DeleteGroupCallback(final String requestId, final String gameObjectName, final String methodName) {
		super();
		this.requestId = requestId;
		this.gameObjectName = gameObjectName;
		this.methodName = methodName;
	}

	@Override
	public void onResult(int status, JSONObject resultObj) {
		// Status 0 sends the default success message without resultObj; a nonzero status builds
		// the error message from resultObj.
		final String unitySendMessage = status == 0 ? UnityUtils.defaultSuccessMessage(requestId, status) : UnityUtils.errorMessage(requestId, status, resultObj);
		UnityUtils.unitySendMessage(gameObjectName, methodName, unitySendMessage);
	}

}

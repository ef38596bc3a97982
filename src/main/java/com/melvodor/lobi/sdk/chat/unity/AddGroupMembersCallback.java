/*
 * Reports the result of LobiChatBridge.addGroupMembersWithExternalIds to Unity. The bridge builds
 * one instance per call from the request id and receiver names and passes it to LobiChatAPI, which
 * delivers the outcome through onResult.
 */
package com.melvodor.lobi.sdk.chat.unity;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.utils.UnityUtils;

import org.json.JSONObject;

final class AddGroupMembersCallback implements APICallback {

	final String requestId;
	final String gameObjectName;
	final String methodName;

	AddGroupMembersCallback(final String requestId, final String gameObjectName, final String methodName) {
		super();
		this.requestId = requestId;
		this.gameObjectName = gameObjectName;
		this.methodName = methodName;
	}

	@Override
	public void onResult(int status, JSONObject resultObj) {
		// Only a nonzero status uses resultObj, for the error message; status 0 sends the default
		// success message carrying just the request id and status.
		final String unitySendMessage = status == 0 ? UnityUtils.defaultSuccessMessage(requestId, status) : UnityUtils.errorMessage(requestId, status, resultObj);
		UnityUtils.unitySendMessage(gameObjectName, methodName, unitySendMessage);
	}

}

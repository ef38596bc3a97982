/*
 * Returns the unread group count from LobiChatBridge.getUnreadGroupCount, the overload without a
 * group id, to Unity. One instance per call holds the request id and receiver names, and
 * LobiChatAPI calls onResult.
 */
package com.melvodor.lobi.sdk.chat.unity;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.utils.UnityUtils;

import org.json.JSONObject;

final class UnreadGroupCountCallback implements APICallback {

	final String requestId;
	final String gameObjectName;
	final String methodName;

	UnreadGroupCountCallback(final String requestId, final String gameObjectName, final String methodName) {
		super();
		this.requestId = requestId;
		this.gameObjectName = gameObjectName;
		this.methodName = methodName;
	}

	@Override
	public void onResult(int status, JSONObject resultObj) {
		// Status 0 passes resultObj into the success message, so the count data reaches Unity; any
		// other status sends an error built from resultObj.
		final String unitySendMessage = status == 0 ? UnityUtils.successMessage(requestId, status, resultObj) : UnityUtils.errorMessage(requestId, status, resultObj);
		UnityUtils.unitySendMessage(gameObjectName, methodName, unitySendMessage);
	}

}

/*
 * Returns the unread count for one group from the groupId overload of
 * LobiChatBridge.getUnreadGroupCount to Unity. One instance per call holds the request id and
 * receiver names.
 */
package com.melvodor.lobi.sdk.chat.unity;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.utils.UnityUtils;

import org.json.JSONObject;

final class UnreadGroupCountWithIdCallback implements APICallback {

	final String requestId;
	final String gameObjectName;
	final String methodName;

	UnreadGroupCountWithIdCallback(final String requestId, final String gameObjectName, final String methodName) {
		super();
		this.requestId = requestId;
		this.gameObjectName = gameObjectName;
		this.methodName = methodName;
	}

	@Override
	public void onResult(int status, JSONObject resultObj) {
		// Status 0 passes resultObj into the success message, so the count reaches Unity; a
		// nonzero status builds the error message from resultObj instead.
		final String unitySendMessage = status == 0 ? UnityUtils.successMessage(requestId, status, resultObj) : UnityUtils.errorMessage(requestId, status, resultObj);
		UnityUtils.unitySendMessage(gameObjectName, methodName, unitySendMessage);
	}

}

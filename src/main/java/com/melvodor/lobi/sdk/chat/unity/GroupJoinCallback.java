/*
 * Reports the result of LobiChatBridge.createGroupWithExternalId, which creates or updates a group
 * through LobiChatAPI.postGroupJoinWithExId, back to Unity via onResult.
 */
package com.melvodor.lobi.sdk.chat.unity;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.utils.UnityUtils;

import org.json.JSONObject;

final class GroupJoinCallback implements APICallback {

	final String requestId;
	final String gameObjectName;
	final String methodName;

	GroupJoinCallback(final String requestId, final String gameObjectName, final String methodName) {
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

/*
 * Reports the result of LobiChatBridge.unlockStamp to Unity. One instance per call holds the
 * request id and receiver names, and LobiChatAPI.unlockStamp delivers the outcome through
 * onResult.
 */
package com.melvodor.lobi.sdk.chat.unity;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.utils.UnityUtils;

import org.json.JSONObject;

final class UnlockStampCallback implements APICallback {

	final String requestId;
	final String gameObjectName;
	final String methodName;

	UnlockStampCallback(final String requestId, final String gameObjectName, final String methodName) {
		super();
		this.requestId = requestId;
		this.gameObjectName = gameObjectName;
		this.methodName = methodName;
	}

	@Override
	public void onResult(int status, JSONObject resultObj) {
		// Unlike AskUnlockStampCallback, success here discards resultObj and sends only the
		// request id and status; a nonzero status includes resultObj in the error message.
		final String unitySendMessage = status == 0 ? UnityUtils.defaultSuccessMessage(requestId, status) : UnityUtils.errorMessage(requestId, status, resultObj);
		UnityUtils.unitySendMessage(gameObjectName, methodName, unitySendMessage);
	}

}

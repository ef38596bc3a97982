/*
 * Forwards each app link string from LobiChat's AppLinkCallback to a Unity receiver, registered by
 * LobiChatBridge.setAppLinkListener with an object and method name.
 */
package com.melvodor.lobi.sdk.chat.unity;

import com.melvodor.lobi.sdk.chat.LobiChat.AppLinkCallback;
import com.melvodor.lobi.sdk.utils.UnityUtils;

final class AppLinkListener implements AppLinkCallback {

	final String gameObjectName;
	final String methodName;

	AppLinkListener(final String gameObjectName, final String methodName) {
		super();
		this.gameObjectName = gameObjectName;
		this.methodName = methodName;
	}

	@Override
	public void onAppLinkReceived(String paramString) {
		// The string is sent unchanged, with no request id or status wrapping.
		UnityUtils.unitySendMessage(gameObjectName, methodName, paramString);
	}

}

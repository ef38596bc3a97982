// Stand-in for Unity's player (com.unity3d.player.UnityPlayer): only the members UnityUtils calls.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The running Unity player. Messages for Unity game objects are kept in the order sent, as
 * "gameObject.method(message)", for the scripts' side to read; currentActivity is set while a
 * Unity player activity runs (never in this app).
 */
public class UnityPlayer {
	public static Activity currentActivity;

	public static final List<String> sentMessages = new ArrayList<String>();

	/**
	 * The message is only logged and recorded here, unlike Unity, which calls that method on the
	 * named game object.
	 */
	public static void UnitySendMessage(String gameObjectName, String methodName, String message) {
		Log.i("Unity", gameObjectName + "." + methodName + "(" + message + ")");
		synchronized (sentMessages) {
			sentMessages.add(gameObjectName + "." + methodName + "(" + message + ")");
		}
	}
}

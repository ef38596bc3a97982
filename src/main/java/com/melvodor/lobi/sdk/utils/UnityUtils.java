/*
 * Static helpers a Unity game calls through. The three message builders share one private builder,
 * which always writes requestId and status and adds a result or error object when there is one.
 * unitySendMessage delivers the built string to a game object method. startUnityPlayerActivity
 * reorders the current Unity activity to the front.
 */
package com.melvodor.lobi.sdk.utils;

import android.app.Activity;
import android.content.Intent;

import com.melvodor.lobi.sdk.LobiCore;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talks to a Unity game: replies go to a Unity game object through UnitySendMessage as JSON with
 * the request id, the status and the result or error.
 */
public class UnityUtils {

    public static void checkSetup() {
        LobiCore.assertSetup();
    }

    public static void unitySendMessage(final String gameObjectName, final String methodName, final String message) {
        UnityPlayer.UnitySendMessage(gameObjectName, methodName, message);
    }

    /**
     * Produces only requestId and status, with no result or error key.
     */
    public static String defaultSuccessMessage(final String requestId, final int status) {
        return message(requestId, status, null, null);
    }

    public static String successMessage(final String requestId, final int status, final JSONObject result) {
        // For example, request "7" with status 0 and a result object gives a JSON string holding
        // requestId "7", status 0 and that object under "result".
        return message(requestId, status, "result", result);
    }

    public static String errorMessage(final String requestId, final int status, final JSONObject result) {
        return message(requestId, status, "error", result);
    }

    private static String message(final String requestId, final int status, final String key, final JSONObject value) {
        final JSONObject json = new JSONObject();
        try {
            json.put("requestId", requestId);
            json.put("status", status);
            // A null key means no third field, which is how defaultSuccessMessage leaves out the
            // result.
            if (key != null) {
                json.put(key, value);
            }
        } catch (final JSONException e) {
            // Strings and ints never fail to be put
        }
        // Always returns a JSON string; if a put failed, the fields added before it are still in
        // the string.
        return json.toString();
    }

    /**
     * Brings the Unity player back to the front when the app runs one; does nothing otherwise.
     */
    public static void startUnityPlayerActivity() {
        // Null when no Unity player activity exists, and then the method does nothing.
        final Activity player = UnityPlayer.currentActivity;
        if (player != null) {
            // REORDER_TO_FRONT brings the existing instance of the player's own class forward
            // instead of stacking a new one.
            player.startActivity(new Intent(player, player.getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        }
    }
}

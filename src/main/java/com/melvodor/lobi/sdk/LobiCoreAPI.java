/*
 * Wraps account requests so that every outcome, success or failure, reaches one APICallback as a
 * status and a JSON object. signupWithBaseName builds the request parameters and hands the reply
 * to SignupCallback. errorBody and errorResult turn server bodies and messages into the {"error":
 * [...]} shape that callers read.
 */
package com.melvodor.lobi.sdk;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.datastore.Session;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account calls for games. Every result arrives as onResult(status, json): status 0 is success,
 * any other value an error with {"error": [messages]}.
 */
public class LobiCoreAPI {

    /** No current user: the call was refused before any request. */
    public static final int STATUS_NOT_SIGNED_IN = 401;

    /** The request failed before the server answered. */
    public static final int STATUS_NETWORK_ERROR = -1;

    public interface APICallback {
        void onResult(int status, JSONObject result);
    }

    /**
     * Reports STATUS_NOT_SIGNED_IN to the callback and returns true when no user is signed in.
     */
    public static boolean callbackErrorIfCurrentUserNotSet(final APICallback callback) {
        // Signed in means a kept current user with a token; in that case nothing is reported and
        // the caller goes on with its request.
        if (LobiCore.isSignedIn()) {
            return false;
        }
        callback.onResult(STATUS_NOT_SIGNED_IN, errorResult("current user not set"));
        return true;
    }

    /**
     * Creates a user named after baseName on the server and keeps it, with its token, as the
     * current user.
     */
    public static void signupWithBaseName(final String baseName, final APICallback callback) {
        // Throws before any request when setup has not run, since getClientId needs the shared
        // instance.
        LobiCore.assertSetup();
        final Map<String, String> params = new HashMap<String, String>();
        params.put("name", baseName);
        params.put("client_id", LobiCore.sharedInstance().getClientId());
        ApiClient.executeSignUpFreeTask(params, new SignupCallback(callback));
    }

    /**
     * The server's error body as JSON, or an error result holding the body when it is not JSON.
     */
    public static JSONObject errorBody(final String body) {
        try {
            // For example, the body {"error":["taken"]} is returned as parsed, while the plain
            // text Bad Gateway becomes {"error":["Bad Gateway"]}.
            return new JSONObject(body);
        } catch (final JSONException e) {
            return errorResult(body);
        } catch (final NullPointerException e) {
            // Reached for a null body, so the result still carries a message.
            return errorResult("no response");
        }
    }

    public static JSONObject errorResult(final String message) {
        final JSONObject result = new JSONObject();
        try {
            result.put("error", new JSONArray().put(message));
        } catch (final JSONException e) {
            // a String never fails to be put
        }
        return result;
    }
}

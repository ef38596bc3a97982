/*
 * Turns the outcome of a group request into one APICallback.onResult call. A success is sent with
 * code 0 and a JSON object built from the returned GroupIdentity. An HTTP error passes its status
 * through with the body run through LobiCoreAPI.errorBody. A thrown failure becomes
 * STATUS_NETWORK_ERROR.
 */
package com.melvodor.lobi.sdk.chat;

import com.melvodor.lobi.libnakamap.api.ResponseCallback;
import com.melvodor.lobi.libnakamap.api.GroupIdentity;
import com.melvodor.lobi.sdk.LobiCoreAPI;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the uid and name of the group a request created as onResult(0, {"uid", "name"}), and
 * errors with their status.
 */
final class UidLookupCallback implements ResponseCallback {

    private final APICallback callback;

    UidLookupCallback(final APICallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        // Any other response type throws ClassCastException here before the callback is reached.
        final GroupIdentity identity = (GroupIdentity) response;
        final JSONObject result = new JSONObject();
        try {
            result.put("uid", identity.uid);
            result.put("name", identity.name);
        } catch (final JSONException e) {
            // Strings never fail to be put
        }
        // 0 is the success code that callers test for.
        callback.onResult(0, result);
    }

    @Override
    public void onError(final int statusCode, final String body) {
        // The HTTP status, for example 404, goes to the caller unchanged.
        callback.onResult(statusCode, LobiCoreAPI.errorBody(body));
    }

    @Override
    public void onError(final Throwable e) {
        // String.valueOf turns a null message into the text "null", so errorResult never receives
        // null.
        callback.onResult(LobiCoreAPI.STATUS_NETWORK_ERROR, LobiCoreAPI.errorResult(String.valueOf(e.getMessage())));
    }
}

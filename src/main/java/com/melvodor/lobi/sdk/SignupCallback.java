/*
 * Receives the sign-up reply from ApiClient and turns each outcome into exactly one APICallback
 * result. Success stores the user and the sign-up time before reporting. A server error passes on
 * its status and parsed body, and a failure with no answer reports STATUS_NETWORK_ERROR with the
 * exception's message.
 */
package com.melvodor.lobi.sdk;

import com.melvodor.lobi.libnakamap.api.ResponseCallback;
import com.melvodor.lobi.libnakamap.api.SignUpResult;
import com.melvodor.lobi.libnakamap.datastore.PrefWriter;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import org.json.JSONObject;

/**
 * Keeps the signed-up user as the current user and the sign-up time (in seconds, as chats' times)
 * as the read time of groups never opened, then reports it; errors reach the callback with their status.
 */
final class SignupCallback implements ResponseCallback {

    private final APICallback callback;

    SignupCallback(final APICallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        final UserValue user = ((SignUpResult) response).user;
        LobiCore.setCurrentUser(user);
        // Milliseconds divided by 1000 give whole seconds; for example, 12345678 ms becomes 12345.
        PrefWriter.putValue("SIGNUP", "LAST_SIGNUP", System.currentTimeMillis() / 1000, null);
        callback.onResult(0, user.toJSONObject());
    }

    @Override
    public void onError(final int statusCode, final String body) {
        callback.onResult(statusCode, LobiCoreAPI.errorBody(body));
    }

    @Override
    public void onError(final Throwable e) {
        // A null message is passed on as the text "null".
        callback.onResult(LobiCoreAPI.STATUS_NETWORK_ERROR, LobiCoreAPI.errorResult(String.valueOf(e.getMessage())));
    }
}

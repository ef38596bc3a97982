/*
 * Handles a group-join reply by opening the joined group's chat through RootActivity and then,
 * when a message was given, posting it with the user's token via ApiClient. The same object serves
 * as the post's callback, and failures of either request are only logged.
 */
package com.melvodor.lobi.sdk.chat;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.GroupResultHolder;
import com.melvodor.lobi.libnakamap.api.ResponseCallback;
import com.melvodor.lobi.libnakamap.value.GroupValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.activity.RootActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * After joining a group by external id: posts the message, if any, to the group and opens its
 * chat.
 */
final class GroupJoinCallback implements ResponseCallback {

    private final Context context;

    private final UserValue user;

    private final String message;

    GroupJoinCallback(final Context context, final UserValue user, final String message) {
        this.context = context;
        this.user = user;
        this.message = message;
    }

    /**
     * Gets the joined group, then the posted chat, which needs nothing more.
     */
    @Override
    public void onResponse(final Object response) {
        // This object is also the post's callback, so the post's response arrives here too;
        // anything that is not a GroupResultHolder is dropped.
        if (!(response instanceof GroupResultHolder)) {
            return;
        }
        final GroupValue group = ((GroupResultHolder) response).group;
        final Bundle extras = new Bundle();
        extras.putString("gid", group.getUid());
        extras.putString("streamHost", group.getStreamHost());
        // The chat opens before the post is sent, so it shows even if posting later fails.
        RootActivity.startActivity("/grouplist/chat", extras);
        // A null message means join and open only, with no second request.
        if (message != null) {
            final Map<String, String> params = new HashMap<String, String>();
            params.put("token", user.getToken());
            params.put("uid", group.getUid());
            params.put("message", message);
            ApiClient.postChat(params, this);
        }
    }

    @Override
    public void onError(final int statusCode, final String body) {
        // Both error overloads serve the join and the post alike, so the log does not say which
        // request failed, and nothing is retried.
        Log.w("nakamap-sdk", "join or post failed: " + statusCode + " " + body);
    }

    @Override
    public void onError(final Throwable e) {
        Log.w("nakamap-sdk", "join or post failed", e);
    }
}

/*
 * Completes GroupListCache.refresh. A reply replaces the cache's groups, and the callback gets
 * status 0 with the unread count. An error status passes through with the server's body, and a
 * thrown error becomes STATUS_NETWORK_ERROR with the error's text.
 */
package com.melvodor.lobi.sdk.chat.groups;

import com.melvodor.lobi.libnakamap.api.GroupDetailList;
import com.melvodor.lobi.libnakamap.api.ResponseCallback;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the fetched groups in the cache and answers the caller with the unread count, or the
 * error.
 */
final class GroupListRefreshCallback implements ResponseCallback {

    private final GroupListCache cache;

    private final UserValue user;

    private final LobiCoreAPI.APICallback callback;

    GroupListRefreshCallback(final GroupListCache cache, final UserValue user,
            final LobiCoreAPI.APICallback callback) {
        this.cache = cache;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        final JSONObject result = new JSONObject();
        // The clear, the refill and the count happen under the cache's lock, so the count is taken
        // from exactly this reply's groups.
        synchronized (cache) {
            cache.groups.clear();
            for (final Object group : ((GroupDetailList) response).groups) {
                cache.groups.add((GroupDetailValue) group);
            }
            try {
                result.put("count", cache.countUnread(user));
            } catch (final JSONException e) {
                // an int never fails to be put
            }
        }
        // The caller is answered outside the lock, so its code never runs while the cache is
        // locked.
        callback.onResult(0, result);
    }

    @Override
    public void onError(final int statusCode, final String body) {
        callback.onResult(statusCode, LobiCoreAPI.errorResult(body));
    }

    @Override
    public void onError(final Throwable e) {
        // String.valueOf(e) gives the exception's class name and message.
        callback.onResult(LobiCoreAPI.STATUS_NETWORK_ERROR, LobiCoreAPI.errorResult(String.valueOf(e)));
    }
}

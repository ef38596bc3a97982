/*
 * Fetches the current user's visible groups with a GET and passes the outcome to one
 * ResponseCallback. run checks the session token and builds a URI that carries params from the
 * ApiClient config. HttpExecutor executes the GET with a JSON object handler and
 * PublicGroupListParser, yielding a PublicGroupList. The handler's error, a null list or a parsed
 * list decides which callback method runs.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

/**
 * A GET request to /1/me/profile/visible_groups
 */
final class ProfileVisibleGroupsRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    ProfileVisibleGroupsRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            // The token check comes before the URI is built, so the request never goes out without
            // it.
            ApiClient.getSession().checkToken();
            // params go to buildUri, so they travel in the URI and buildRequest receives no
            // parameter map.
            final Uri.Builder uri = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/me/profile/visible_groups", params);
            // The cast relies on buildRequest returning an HttpGet for "GET".
            final HttpGet get = (HttpGet)HttpExecutor.buildRequest(ApiClient.getConfig(), "GET", uri.build().toString());
            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            final PublicGroupList response =
                (PublicGroupList)HttpExecutor.execute(ApiClient.getConfig(), get, handler, PublicGroupListParser.getInstance());
            // A recorded handler error outranks a parsed list, so onResponse runs only when there
            // is no error and the list is not null.
            if (handler.getError() != null) {
                callback.onError(handler.getError());
            } else if (response == null) {
                // Reached when no parsed response comes back and no error object was recorded.
                // Status and body come from the same JsonObjectResponseHandler.
                callback.onError(handler.getStatusCode(), handler.getBody());
            } else {
                callback.onResponse(response);
            }
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.onError(e);
        } catch (final ClientProtocolException e) {
            e.printStackTrace();
            callback.onError(e);
        } catch (final IOException e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }
}

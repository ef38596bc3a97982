/*
 * Fetches the groups visible on another user's profile with a GET whose path holds the "uid" entry
 * of params. run checks the session token, formats the path, removes "uid", and puts the remaining
 * params into the URI. HttpExecutor parses the reply into a PublicGroupPage with a JSON object
 * handler. The handler's state then decides the single callback call.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

/**
 * A GET request to /1/user/{user_id}/visible_groups
 */
final class UserVisibleGroupsRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    UserVisibleGroupsRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // For a "uid" of "u7" the path is "/1/user/u7/visible_groups"; a missing "uid" formats
            // as "null".
            String uri = String.format("/1/user/%s/visible_groups", params.get("uid"));
            // Removing the id keeps it out of the query string; the caller's map is changed, so a
            // second run finds no "uid".
            params.remove("uid");
            // Only the entries left after the removal go into the URI of this GET.
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), uri, params);
            final HttpGet get = (HttpGet)HttpExecutor.buildRequest(ApiClient.getConfig(), "GET", uriBuilder.build().toString());

            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            final PublicGroupPage response =
                (PublicGroupPage)HttpExecutor.execute(ApiClient.getConfig(), get, handler, PublicGroupPageParser.getInstance());
            // A recorded error outranks a parsed page; a null page with no error reports status
            // code and body.
            if (handler.getError() != null) {
                callback.onError(handler.getError());
            } else if (response == null) {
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

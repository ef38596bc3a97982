/*
 * Joins a group with a POST to the version 1 endpoint and passes the outcome to one
 * ResponseCallback. run checks the session token, builds the URI from the ApiClient config and
 * sends params with the request. HttpExecutor runs it through a JSON object handler and
 * GroupValueParser, which yields a GroupResultHolder. The handler's error, a null result or the
 * holder picks the single callback call.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

/**
 * A POST request to /1/group/join
 */
final class GroupJoinRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupJoinRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            // The token is checked before the request is built, so no join goes out ahead of it.
            ApiClient.getSession().checkToken();
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/group/join");
            // The join parameters go to buildRequest and so are sent with the POST, not in the
            // URI.
            final HttpPost post = (HttpPost)HttpExecutor.buildRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            final GroupResultHolder response =
                (GroupResultHolder)HttpExecutor.execute(ApiClient.getConfig(), post, handler, GroupValueParser.getInstance());
            // A recorded error beats a parsed holder; status code and body are reported only when
            // neither an error nor a result exists.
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

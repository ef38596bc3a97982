/*
 * Changes a group's visibility with a POST whose path holds the "uid" entry of params. run checks
 * the session token, formats the path, drops "uid" from params and sends the rest with the
 * request. HttpExecutor parses the reply into a ConfirmFlag using a JSON object handler. The
 * handler's error, a null result or the flag then decides the single callback call.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

/**
 * A POST request to /1/group/{gid}/visibility
 */
final class GroupVisibilityRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupVisibilityRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // For a "uid" of "g42" the path is "/1/group/g42/visibility"; if "uid" is absent,
            // String.format writes "null".
            String uri = String.format("/1/group/%s/visibility", params.get("uid"));
            // The id is removed so it is not sent in the request too; the removal changes the
            // caller's map, so a repeated run has no "uid" left.
            params.remove("uid");
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), uri);
            // Only the entries that remain after the removal are sent with the POST.
            final HttpPost post = (HttpPost)HttpExecutor.buildRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);

            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            final ConfirmFlag response =
                (ConfirmFlag)HttpExecutor.execute(ApiClient.getConfig(), post, handler, ConfirmParser.getInstance());
            // A recorded handler error wins over a parsed ConfirmFlag; without either, status code
            // and body are reported.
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

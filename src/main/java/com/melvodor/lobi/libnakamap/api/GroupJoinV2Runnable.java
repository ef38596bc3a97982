/*
 * Joins a group through the version 2 endpoint, with the group id taken from the "uid" entry of
 * params and placed in the path. run checks the session token, formats the path, removes "uid"
 * from params and sends the remaining entries with the POST. HttpExecutor parses the reply with
 * GroupValueParser into a GroupResultHolder, and the handler's state picks the single callback
 * call.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

/**
 * A POST request to /2/group/{gid}/join
 */
final class GroupJoinV2Runnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupJoinV2Runnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // For a "uid" of "g123" the path is "/2/group/g123/join"; a missing "uid" formats as
            // "null".
            String uri = String.format("/2/group/%s/join", params.get("uid"));
            // The id is removed so it is not sent again with the POST; this changes the caller's
            // map, so a second run would find no "uid".
            params.remove("uid");
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), uri);
            // Only what is left in params after the removal goes with the request.
            final HttpPost post = (HttpPost)HttpExecutor.buildRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            final GroupResultHolder response =
                (GroupResultHolder)HttpExecutor.execute(ApiClient.getConfig(), post, handler, GroupValueParser.getInstance());
            // An error recorded by the handler outranks any parsed holder.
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

/*
 * Runnable that POSTs to /1/group/{uid}/part, with "uid" lifted from params into the path and the
 * remaining entries sent as the body. ReplyParser turns the JSON object reply into a ReplyFlag for
 * onResponse; handler errors, a null result and caught exceptions go to onError.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupPartTask implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupPartTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // Must precede the remove on the next line, which would otherwise leave the path
            // without an id.
            String path = String.format("/1/group/%s/part", params.get("uid"));
            // Drops "uid" from the caller's map so the id is not also posted as a field.
            params.remove("uid");
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), path);
            HttpPost req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            ReplyFlag result = (ReplyFlag)HttpExecutor.execute(ApiClient.getConfig(), req, handler, ReplyParser.getInstance());
             // With no handler error, a null ReplyFlag is reported through the status code and
             // body.
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
            // Exceptions from request creation and execution alike end here, logged then
            // forwarded.
            e.printStackTrace();
            callback.onError(e);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            callback.onError(e);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }
}

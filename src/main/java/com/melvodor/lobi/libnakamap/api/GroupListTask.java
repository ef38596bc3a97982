/*
 * Runnable that lists groups: params become the query string rather than a body, the GET carries
 * no entity, and the reply is handled as a JSON array. As in the other group tasks, the session
 * token is checked first and the result or error goes to the callback.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

/**
 * Fetches /2/groups by GET and parses the reply into GroupDetailList; params are left unchanged.
 */
final class GroupListTask implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupListTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // Params are passed to the URI builder here, not to createRequest, so they travel in
            // the URL of the GET.
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/2/groups", params);
            HttpGet req = (HttpGet)HttpExecutor.createRequest(ApiClient.getConfig(), "GET", uriBuilder.build().toString());
            // Array handler here, where the POST tasks use JsonObjectResponseHandler;
            // GroupListParser works on what this handler yields.
            JsonArrayResponseHandler handler = new JsonArrayResponseHandler();
            GroupDetailList result = (GroupDetailList)HttpExecutor.execute(ApiClient.getConfig(), req, handler, GroupListParser.getInstance());
             // Handler error wins; a null GroupDetailList reports status code and body.
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
            // Each exception is logged and sent to onError; no retry happens.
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

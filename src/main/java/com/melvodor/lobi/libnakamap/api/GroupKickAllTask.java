/*
 * Runnable that POSTs params unchanged to the fixed path /1/group/kick after the session token
 * check. It parses the JSON object reply with ResultFlagParser and reports the ResultFlag or an
 * error to the callback. Any group or member ids must already be in params, since the path carries
 * none.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupKickAllTask implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupKickAllTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/group/kick");
            HttpPost req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            // The handler records any error and the raw status code and body; those are read below
            // to choose which callback runs.
            ResultFlag result = (ResultFlag)HttpExecutor.execute(ApiClient.getConfig(), req, handler, ResultFlagParser.getInstance());
             // When a handler error and a parsed result are both present, only onError runs.
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
            // Catch order follows the type hierarchy: the narrower IOException subclasses come
            // first.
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

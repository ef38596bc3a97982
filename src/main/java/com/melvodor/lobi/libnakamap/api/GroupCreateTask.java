/*
 * Runnable that creates a group: after the session token check it POSTs the whole params map as
 * form fields to /1/group, parses the JSON object reply with GroupDetailResponseParser and reports
 * the outcome through the callback. Unlike the uid-based tasks, it leaves params untouched.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupCreateTask implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupCreateTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/group");
            HttpPost req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            // execute runs the request through the handler and the parser; the handler is queried
            // afterward for error, status code and body.
            GroupDetailResponse result = (GroupDetailResponse)HttpExecutor.execute(ApiClient.getConfig(), req, handler, GroupDetailResponseParser.getInstance());
             // A null GroupDetailResponse with no handler error is reported as the raw status code
             // and body.
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
            // Each catch logs the stack trace and passes the exception on; the two narrower
            // IOException subclasses must precede the IOException branch.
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

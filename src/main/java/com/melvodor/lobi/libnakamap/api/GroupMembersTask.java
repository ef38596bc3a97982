/*
 * Runnable that POSTs params as form fields to the fixed path /1/group/members after the session
 * token check. It parses the JSON object reply with OkParser and reports the OkFlag or an error to
 * the callback. Params are sent as given, with no key moved into the path.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupMembersTask implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupMembersTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/group/members");
            HttpPost req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            // The handler reads the HTTP reply for the parser and keeps error, status code and
            // body for the checks below.
            OkFlag result = (OkFlag)HttpExecutor.execute(ApiClient.getConfig(), req, handler, OkParser.getInstance());
             // A parsed OkFlag reaches onResponse only when the handler saw no error.
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
            // printStackTrace only logs; the callback is the caller's only sign of failure.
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

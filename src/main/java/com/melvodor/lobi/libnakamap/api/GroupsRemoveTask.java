/*
 * Runnable that POSTs params, unchanged, to the fixed path /1/group/remove after the session token
 * check, parsing the JSON object reply with ApprovalParser into an ApprovalFlag for the callback.
 * Unlike the single-group remove task, it reads no "uid", so every id or option has to be in
 * params already.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupsRemoveTask implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupsRemoveTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/group/remove");
            HttpPost req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            // The handler and parser together yield the result; the handler also keeps error,
            // status code and body.
            ApprovalFlag result = (ApprovalFlag)HttpExecutor.execute(ApiClient.getConfig(), req, handler, ApprovalParser.getInstance());
             // Only one callback runs: handler error, then null result, then the response.
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
            // Logged and forwarded; the catch blocks run from narrow to broad.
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

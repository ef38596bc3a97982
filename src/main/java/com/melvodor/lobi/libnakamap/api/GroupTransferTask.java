/*
 * Runnable that POSTs params to /1/group/transfer after checking the session token. It parses the
 * JSON object reply with GroupDetailResultParser into GroupTransferResult and reports it to the
 * callback. No key is moved into the path, so all transfer details travel as form fields.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupTransferTask implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupTransferTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/group/transfer");
            HttpPost req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            // The parser's result is cast to GroupTransferResult; the handler keeps error, status
            // code and body for the checks below.
            GroupTransferResult result = (GroupTransferResult)HttpExecutor.execute(ApiClient.getConfig(), req, handler, GroupDetailResultParser.getInstance());
             // Only one callback method runs: error first, then a null result, then the response.
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
            // Logged and forwarded; the IOException subclasses come first.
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

/*
 * Runnable that, when run, checks the session token, POSTs the remaining params to
 * /1/group/{uid}/chats/remove and hands the parsed ErrorAwareBool or an error to the callback. The
 * "uid" entry of params is moved from the body into the path, so the caller's map loses that key.
 * Each completed run ends in one callback call: a handler error, a status code and body, a
 * response, or a caught exception.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupChatRemoveTask implements Runnable {
    /**
     * Request fields, kept by reference, so run() edits the caller's map.
     */
    final Map params;
    final ResponseCallback callback;

    GroupChatRemoveTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // The path must be built before the remove below, which drops "uid"; if the key is
            // absent, String.format writes the text "null" into the path.
            String path = String.format("/1/group/%s/chats/remove", params.get("uid"));
            params.remove("uid");
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), path);
            HttpPost req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            ErrorAwareBool result = (ErrorAwareBool)HttpExecutor.execute(ApiClient.getConfig(), req, handler, ErrorAwareBoolParser.getInstance());
             // A handler error wins even if parsing produced a result; a null result with no
             // handler error is reported as the raw status code and body.
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
            // UnsupportedEncodingException and ClientProtocolException extend IOException, so they
            // must be caught before it; all three branches log and forward the exception.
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

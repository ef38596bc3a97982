/*
 * Runnable that POSTs to /1/group/{uid}/push. It checks the session token, takes "uid" out of
 * params into the path and sends the rest as form fields. It then passes the CompletionFlag parsed
 * from the JSON object reply to the callback, or an error in its place.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupPushTask implements Runnable {
    /**
     * Mutated in run(): the "uid" entry is removed, so the map cannot be reused for the same call
     * without putting it back.
     */
    final Map params;
    final ResponseCallback callback;

    GroupPushTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // Example: uid "42" yields "/1/group/42/push".
            String path = String.format("/1/group/%s/push", params.get("uid"));
            params.remove("uid");
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), path);
            HttpPost req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            CompletionFlag result = (CompletionFlag)HttpExecutor.execute(ApiClient.getConfig(), req, handler, CompletionParser.getInstance());
             // A handler error takes precedence over a parsed result; a null result falls back to
             // status code and body.
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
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

/*
 * Runnable that POSTs to /1/group/{uid}/remove after the session token check, moving "uid" from
 * params into the path and sending the other entries as fields. ToggleParser turns the JSON object
 * reply into a ToggleFlag for onResponse. Otherwise onError gets the handler error, the status
 * code and body, or a caught exception.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupRemoveTask implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupRemoveTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // Read "uid" before it is removed; a missing key puts the text "null" into the path.
            String path = String.format("/1/group/%s/remove", params.get("uid"));
            // Keeps the id out of the POST body; the caller's map is changed too.
            params.remove("uid");
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), path);
            HttpPost req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            ToggleFlag result = (ToggleFlag)HttpExecutor.execute(ApiClient.getConfig(), req, handler, ToggleParser.getInstance());
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
            // Catch blocks run from narrow to broad; each logs and forwards.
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

/*
 * Runnable that POSTs to /1/group/{uid}/kick: the "uid" taken from params becomes part of the path
 * and the rest of the map is sent as form fields. The reply is read as a JSON object, parsed by
 * SuccessParser into SuccessFlag and handed to the callback. Exceptions from building or running
 * the request are logged and passed to onError.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupKickTask implements Runnable {
    /**
     * Shared with the caller; run() removes "uid" from this same map, so reusing it for a second
     * task drops the group id.
     */
    final Map params;
    final ResponseCallback callback;

    GroupKickTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // Example: uid "g1" gives "/1/group/g1/kick"; with no uid the path reads
            // "/1/group/null/kick".
            String path = String.format("/1/group/%s/kick", params.get("uid"));
            params.remove("uid");
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), path);
            HttpPost req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            SuccessFlag result = (SuccessFlag)HttpExecutor.execute(ApiClient.getConfig(), req, handler, SuccessParser.getInstance());
             // Handler error first; a null SuccessFlag falls back to status code and body.
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
            // The three catches act alike; the subclasses must come before IOException or the code
            // does not compile.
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

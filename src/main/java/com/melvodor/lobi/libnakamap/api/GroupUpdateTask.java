/*
 * Runnable that updates a group by POSTing to /1/group/{uid}. It checks the session token, moves
 * "uid" from params into the path and sends the remaining entries as the changed fields. It then
 * hands the GroupDetailResult parsed from the JSON object reply, or an error, to the callback.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupUpdateTask implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupUpdateTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // Example: uid "abc" gives "/1/group/abc"; formatting must happen before the removal
            // below.
            String path = String.format("/1/group/%s", params.get("uid"));
            // Without this removal the id would also be posted among the update fields.
            params.remove("uid");
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), path);
            HttpPost req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            GroupDetailResult result = (GroupDetailResult)HttpExecutor.execute(ApiClient.getConfig(), req, handler, GroupDetailParser.getInstance());
             // A handler error overrides a parsed result; with neither, the status code and body
             // are reported.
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

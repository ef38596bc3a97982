/*
 * Loads one group through API v1 using the "uid" entry of params. It sends a GET to /1/group/{uid}
 * with the other params in the URI, after the session token check on the ApiClient executor.
 * GroupParser turns the JSON reply into a Group. The listener gets the Group, the parse error, or
 * the status code and body of a reply that produced none.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

final class GetGroupTask implements Runnable {
    final Map params;
    final ResponseCallback listener;

    GetGroupTask(final Map params, final ResponseCallback listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            Object uid = params.get("uid");
            String path = String.format("/1/group/%s", uid);
            // Removing uid before createUriBuilder keeps it in the path alone, so uid 42 gives
            // /1/group/42; the caller's map is changed as well.
            params.remove("uid");

            Uri.Builder uri = HttpExecutor.createUriBuilder(
                    ApiClient.getConfig(), path, params);

            HttpGet request = (HttpGet) HttpExecutor.createRequest(
                    ApiClient.getConfig(), "GET", uri.build()
                    .toString());

            JsonObjectResponseHandler responseHandler = new JsonObjectResponseHandler();
            // responseHandler records the status code, body and any JSON error, which the checks
            // below read once execute returns.
            Group group = (Group) HttpExecutor.execute(ApiClient.getConfig(),
                    request, responseHandler, GroupParser.getInstance());

            // The parse error is checked before the null result because a malformed 200 body
            // leaves both set.
            if (responseHandler.getError() != null) {
                listener.onError(responseHandler.getError());
            } else if (group == null) {
                listener.onError(responseHandler.getStatusCode(),
                        responseHandler.getBody());
            } else {
                listener.onResponse(group);
            }
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            listener.onError(e);
        }
        catch (ClientProtocolException e) {
            e.printStackTrace();
            listener.onError(e);
        }
        catch (IOException e) {
            e.printStackTrace();
            listener.onError(e);
        }
    }
}

/*
 * Fetches a group through API v2, with the "uid" entry of params choosing the path /2/group/{uid}.
 * The other params go into the URI of a GET sent from the ApiClient executor after the session
 * token check. GroupResultParser turns the JSON reply into a GroupResult. Failures split the same
 * way as in the v1 group task, plus the caught I/O exceptions.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

/**
 * APIv2のGroupDetailクラスを取得するタスクです。
 */
final class GetGroupV2Task implements Runnable {
    final Map params;
    final ResponseCallback listener;

    GetGroupV2Task(final Map params, final ResponseCallback listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            Object uid = params.get("uid");
            // Only the version segment differs from the v1 path; uid 42 gives /2/group/42, and a
            // missing uid gives /2/group/null.
            String path = String.format("/2/group/%s", uid);
            // Without this removal uid would also go out as a URI parameter; the removal also
            // changes the caller's map.
            params.remove("uid");
            Uri.Builder uri = HttpExecutor.createUriBuilder(
                    ApiClient.getConfig(), path, params);
            // No params are passed here because a GET carries them in the URI built above.
            HttpGet request = (HttpGet) HttpExecutor.createRequest(
                    ApiClient.getConfig(), "GET", uri.build()
                    .toString());
            
            JsonObjectResponseHandler responseHandler = new JsonObjectResponseHandler();
            GroupResult groupDetail = (GroupResult) HttpExecutor.execute(
                    ApiClient.getConfig(), request, responseHandler,
                    GroupResultParser.getInstance());
            // Reports the parse error first, then a null result with status and body, else the
            // GroupResult.
            if (responseHandler.getError() != null) {
                listener.onError(responseHandler.getError());
            } else if (groupDetail == null) {
                listener.onError(responseHandler.getStatusCode(),
                        responseHandler.getBody());
            } else {
                listener.onResponse(groupDetail);
            }
        } catch (UnsupportedEncodingException e) {
            // Each catch prints the trace and hands the exception to the listener; the subclasses
            // must be caught before IOException.
            e.printStackTrace();
            listener.onError(e);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            listener.onError(e);
        } catch (IOException e) {
            e.printStackTrace();
            listener.onError(e);
        }
    }
}

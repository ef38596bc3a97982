/*
 * Lists groups through API v2 with a GET to /2/group, passing every param into the URI because
 * this path takes no id. It runs on the ApiClient executor after the session token check.
 * GroupParser parses the reply into one Group object for the listener. The listener gets an error
 * instead if parsing failed or nothing was produced.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

final class ListGroupsTask  implements Runnable {
    final Map params;
    final ResponseCallback listener;

    ListGroupsTask(final Map params, final ResponseCallback listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // Unlike the single-group tasks, nothing is removed from params, so the caller's map
            // is passed on unchanged.
            String path = "/2/group";
            Uri.Builder uri = HttpExecutor.createUriBuilder(
                    ApiClient.getConfig(), path, params);
            HttpGet request = (HttpGet) HttpExecutor.createRequest(
                    ApiClient.getConfig(), "GET", uri.build()
                            .toString());
            JsonObjectResponseHandler responseHandler = new JsonObjectResponseHandler();
            // The reply goes through the same GroupParser as the v1 single-group task, so the
            // listener receives one Group object.
            Group group = (Group) HttpExecutor.execute(ApiClient.getConfig(),
                    request, responseHandler, GroupParser.getInstance());
            // A parse error wins over a null result; a null result alone is reported with status
            // code and body.
            if (responseHandler.getError() != null) {
                listener.onError(responseHandler.getError());
            } else if (group == null) {
                listener.onError(responseHandler.getStatusCode(),
                        responseHandler.getBody());
            } else {
                listener.onResponse(group);
            }
        } catch (UnsupportedEncodingException e) {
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

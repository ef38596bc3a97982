/*
 * Fetches notifications with a GET to the version 2 endpoint and passes the outcome to one
 * ResponseCallback. run checks the session token and builds a URI that carries params from the
 * ApiClient config. HttpExecutor then parses the reply into a NotificationList with
 * NotificationListParser. Which callback method runs depends on the handler's error, a null list
 * or a parsed list.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

/**
 * A GET request to /2/notifications
 */
final class NotificationsRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    NotificationsRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // params are given to buildUri, so they go in the URI and buildRequest gets none.
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/2/notifications", params);
            // The cast relies on buildRequest returning an HttpGet for "GET".
            final HttpGet get = (HttpGet)HttpExecutor.buildRequest(ApiClient.getConfig(), "GET", uriBuilder.build().toString());

            // A JsonArrayResponseHandler is used here in place of JsonObjectResponseHandler, and it is passed to
            // execute the same way.
            final JsonArrayResponseHandler handler = new JsonArrayResponseHandler();
            final NotificationList response =
                    (NotificationList)HttpExecutor.execute(ApiClient.getConfig(), get, handler, NotificationListParser.getInstance());
            // The array handler's error is checked before the list, so a recorded error hides a
            // parsed NotificationList; with neither, status code and body are reported.
            if (handler.getError() != null) {
                callback.onError(handler.getError());
            } else if (response == null) {
                callback.onError(handler.getStatusCode(), handler.getBody());
            } else {
                callback.onResponse(response);
            }
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.onError(e);
        } catch (final ClientProtocolException e) {
            e.printStackTrace();
            callback.onError(e);
        } catch (final IOException e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }
}

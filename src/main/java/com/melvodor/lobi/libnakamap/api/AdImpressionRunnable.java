/*
 * Sends an ad impression report as a POST and passes the outcome to one ResponseCallback. run
 * checks the session token and builds the URI from the ApiClient config. It then sends params with
 * the request and lets HttpExecutor turn the reply into a BoolResult through a JSON object
 * handler. The handler's state and the result decide the single callback call.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

/**
 * A POST request to /1/ad/tracking/imp
 */
final class AdImpressionRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    AdImpressionRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            // Runs before the URI and request are built, so every impression report is preceded by
            // the token check.
            ApiClient.getSession().checkToken();
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/ad/tracking/imp");
            // params go to buildRequest here, so they are sent with the POST rather than in the
            // query string.
            final HttpPost post = (HttpPost)HttpExecutor.buildRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);

            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            final BoolResult response = (BoolResult)HttpExecutor.execute(ApiClient.getConfig(), post, handler, BoolResultParser.getInstance());
            // Error first, then a null result, then success: a parsed BoolResult reaches
            // onResponse only when the handler recorded no error.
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

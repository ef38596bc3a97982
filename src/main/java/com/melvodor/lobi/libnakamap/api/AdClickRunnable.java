/*
 * Sends an ad click report as a POST and passes the outcome to one ResponseCallback. run first
 * checks the session token. It then builds the URI from the shared ApiClient config, sends params
 * with the request, and lets HttpExecutor parse the reply into a FlagResult with a JSON object
 * handler. Each branch after the request makes a single callback call.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

/**
 * A POST request to /1/ad/tracking/click
 */
final class AdClickRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    AdClickRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            // The check runs before the URI and request are built, so every click report is
            // preceded by it.
            ApiClient.getSession().checkToken();
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/ad/tracking/click");
            // The four-argument buildRequest takes params, so they go with the POST itself; the
            // cast relies on "POST" producing an HttpPost.
            final HttpPost post = (HttpPost)HttpExecutor.buildRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);

            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            final FlagResult response = (FlagResult)HttpExecutor.execute(ApiClient.getConfig(), post, handler, FlagResultParser.getInstance());
            // The handler's error is tested first and so outranks any parsed FlagResult.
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

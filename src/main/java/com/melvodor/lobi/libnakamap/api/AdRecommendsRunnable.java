/*
 * Fetches recommended ads with a GET and passes the outcome to one ResponseCallback. run checks
 * the session token, then puts params into the URI built from the ApiClient config. HttpExecutor
 * executes the request with a JSON object handler and parses the reply into an AdBox. Which
 * callback method runs depends on the handler's error, a null result or a parsed box.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

/**
 * A GET request to /1/ad/recommends
 */
final class AdRecommendsRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    AdRecommendsRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // params go to buildUri rather than buildRequest, so they travel in the URI and the
            // GET gets no parameter map.
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/ad/recommends", params);
            // The cast relies on buildRequest returning an HttpGet for the "GET" method.
            final HttpGet get = (HttpGet)HttpExecutor.buildRequest(ApiClient.getConfig(), "GET", uriBuilder.build().toString());

            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            final AdBox response = (AdBox)HttpExecutor.execute(ApiClient.getConfig(), get, handler, AdBoxParser.getInstance());
            // A recorded handler error outranks a parsed AdBox; with no error and a null result,
            // status code and body are reported.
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

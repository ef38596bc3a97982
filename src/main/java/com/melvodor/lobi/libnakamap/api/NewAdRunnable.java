/*
 * Fetches a new ad with a GET and passes the outcome to one ResponseCallback. run checks the
 * session token, then builds a URI that carries params from the ApiClient config. HttpExecutor
 * executes the request with a JSON object handler and AdParser, yielding a ValueResult. The
 * handler's state then picks the single callback call.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

/**
 * A GET request to /1/ad/new_ad
 */
final class NewAdRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    NewAdRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            // The token check runs before the URI is built, so every fetch follows it.
            ApiClient.getSession().checkToken();
            // params go to buildUri, not buildRequest, so they ride in the URI and the GET has no
            // parameter map.
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/ad/new_ad", params);
            // The cast depends on buildRequest returning an HttpGet for "GET".
            final HttpGet get = (HttpGet)HttpExecutor.buildRequest(ApiClient.getConfig(), "GET", uriBuilder.build().toString());

            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            // The parser here is AdParser, but the result is cast to ValueResult.
            final ValueResult response = (ValueResult)HttpExecutor.execute(ApiClient.getConfig(), get, handler, AdParser.getInstance());
            // An error object hides any parsed ValueResult. A null response reports status and
            // body.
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

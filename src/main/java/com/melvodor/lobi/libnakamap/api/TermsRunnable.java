/*
 * Fetches terms with a GET and passes the outcome to one ResponseCallback. run checks the session
 * token, builds a URI that carries params from the ApiClient config, and executes the GET.
 * HttpExecutor uses a JSON object handler and TermsParser, which yields a TermsResult. The
 * handler's error, a null result or the parsed terms choose the single callback call.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

/**
 * A GET request to /1/terms
 */
final class TermsRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    TermsRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            // The token check runs before anything is built, so the GET always follows it.
            ApiClient.getSession().checkToken();
            // params are given to buildUri, so they go in the URI and the GET carries no parameter
            // map.
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/terms", params);
            // The cast assumes buildRequest returns an HttpGet for "GET".
            final HttpGet get = (HttpGet)HttpExecutor.buildRequest(ApiClient.getConfig(), "GET", uriBuilder.build().toString());

            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            final TermsResult response = (TermsResult)HttpExecutor.execute(ApiClient.getConfig(), get, handler, TermsParser.getInstance());
            // getError is checked before the response, so a recorded error hides any parsed
            // TermsResult.
            if (handler.getError() != null) {
                callback.onError(handler.getError());
            } else if (response == null) {
                // Reached only with no recorded error and a null TermsResult; the handler supplies
                // both status code and body.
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

/*
 * Requests an SDK report with a GET and passes the outcome to one ResponseCallback. run checks the
 * session token and builds a URI that carries params from the ApiClient config. HttpExecutor
 * parses the reply into a UrlMessage with a JSON object handler. The handler's error, a null
 * result or the message then picks the single callback call.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

/**
 * A GET request to /1/sdk/report
 */
final class SdkReportRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    SdkReportRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            // Called before the URI is built, so every report request follows the token check.
            ApiClient.getSession().checkToken();
            // params go to buildUri rather than buildRequest, so they are sent in the URI of the
            // GET.
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/sdk/report", params);
            final HttpGet get = (HttpGet)HttpExecutor.buildRequest(ApiClient.getConfig(), "GET", uriBuilder.build().toString());

            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            final UrlMessage response = (UrlMessage)HttpExecutor.execute(ApiClient.getConfig(), get, handler, UrlMessageParser.getInstance());
            // A recorded error outranks a parsed UrlMessage; with neither, status code and body
            // are reported.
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

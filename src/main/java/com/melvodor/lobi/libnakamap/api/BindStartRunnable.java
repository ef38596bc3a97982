package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

/**
 * A POST request to /1/bind/start
 */
final class BindStartRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    BindStartRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            // If checkToken throws an IOException, nothing is built or sent, and
            // onError(Throwable) receives it.
            ApiClient.getSession().checkToken();
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/bind/start");
            // params travel with the POST request, not the URI.
            final HttpPost post = (HttpPost)HttpExecutor.buildRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            final BindResult response =
                (BindResult)HttpExecutor.execute(ApiClient.getConfig(), post, handler, BindResultParser.getInstance());
            // An error object from execute takes precedence even if a response was parsed.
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

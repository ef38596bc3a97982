/*
 * Sends an ad conversion report as a POST and hands the result to one ResponseCallback. run checks
 * the session token, builds the URI from the ApiClient config, and attaches params to the request.
 * HttpExecutor then executes it with a JSON object handler and a FlagValue parser. The handler's
 * error, a null result or a parsed value then picks which callback method runs.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

/**
 * A POST request to /1/ad/tracking/conversion
 */
final class AdConversionRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    AdConversionRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            // Checked before anything is built, so a conversion is never sent ahead of the token
            // check.
            ApiClient.getSession().checkToken();
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/ad/tracking/conversion");
            // params are passed to buildRequest rather than buildUri, so they go with the POST and
            // not in the URI.
            final HttpPost post = (HttpPost)HttpExecutor.buildRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            final FlagValue response = (FlagValue)HttpExecutor.execute(ApiClient.getConfig(), post, handler, FlagValueParser.getInstance());
            // A recorded error beats a parsed FlagValue; status code and body are reported only
            // when there is no error and no result.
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

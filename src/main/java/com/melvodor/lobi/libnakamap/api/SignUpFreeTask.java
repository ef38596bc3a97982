/*
 * Registers an account through a POST to /2/signup/free with params as the body, on the ApiClient
 * executor. Unlike the other tasks here, it skips the session token check. SignUpResultParser
 * turns the JSON reply into a SignUpResult. The listener gets the result, the parse error, the
 * status and body of a reply that gave none, or a thrown I/O exception.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class SignUpFreeTask implements Runnable {
    final Map params;
    final ResponseCallback listener;

    SignUpFreeTask(final Map params, final ResponseCallback listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // The path is fixed; no key is taken out of params, so all of them are sent unchanged.
            Uri.Builder uri = HttpExecutor.createUriBuilder(
                    ApiClient.getConfig(), "/2/signup/free");
            // As a POST, the params go into the request body rather than the URI.
            HttpPost request = (HttpPost) HttpExecutor.createRequest(
                    ApiClient.getConfig(), "POST", uri.build().toString(),
                    params);

            JsonObjectResponseHandler responseHandler = new JsonObjectResponseHandler();
            SignUpResult signUpResult = (SignUpResult) HttpExecutor.execute(
                    ApiClient.getConfig(), request, responseHandler,
                    SignUpResultParser.getInstance());
            // Reports the parse error first, then a null result with status and body, else the
            // SignUpResult.
            if (responseHandler.getError() != null) {
                listener.onError(responseHandler.getError());
            } else if (signUpResult == null) {
                listener.onError(responseHandler.getStatusCode(),
                        responseHandler.getBody());
            } else {
                listener.onResponse(signUpResult);
            }
        } catch (UnsupportedEncodingException e) {
            // Each catch prints the trace and passes the exception on; the two subclasses are
            // caught before IOException.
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

/*
 * Sends a contacts notification as a POST and passes the outcome to one ResponseCallback. run
 * checks the session token, builds the URI from the ApiClient config and sends params with the
 * request. HttpExecutor runs it through a JSON object handler and ContactsNotifyParser, which
 * yields a ContactsNotifyFlag. The handler's error, a null result or the flag selects the single
 * callback call.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

/**
 * A POST request to /1/notify_contacts
 */
final class NotifyContactsRunnable implements Runnable {
    final Map params;
    final ResponseCallback callback;

    NotifyContactsRunnable(final Map paramMap, final ResponseCallback responseCallback) {
        params = paramMap;
        callback = responseCallback;
    }

    @Override
    public void run() {
        try {
            // Called before anything is built, so the token check always precedes the POST.
            ApiClient.getSession().checkToken();
            final Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/notify_contacts");
            // params go to buildRequest and so are sent with the POST rather than in the URI.
            final HttpPost post = (HttpPost)HttpExecutor.buildRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);

            final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            final ContactsNotifyFlag response =
                (ContactsNotifyFlag)HttpExecutor.execute(ApiClient.getConfig(), post, handler, ContactsNotifyParser.getInstance());
            // A recorded error beats a parsed flag; a null result without an error is reported as
            // status code and body.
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

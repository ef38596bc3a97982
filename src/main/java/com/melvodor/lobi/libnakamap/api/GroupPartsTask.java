/*
 * Runnable that POSTs params, unchanged, to the fixed path /1/group/part once the session token is
 * checked, parsing the JSON object reply into an ActionFlag for the callback. It differs from the
 * single-group part task in putting no uid into the path; any ids ride in the body.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupPartsTask implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupPartsTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), "/1/group/part");
            HttpPost req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            // The handler is read after execute to decide between the three callback paths below.
            ActionFlag result = (ActionFlag)HttpExecutor.execute(ApiClient.getConfig(), req, handler, ActionParser.getInstance());
             // A null ActionFlag without a handler error yields onError with the status code and
             // body.
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
            // Subclasses of IOException are caught first, as the language requires.
            e.printStackTrace();
            callback.onError(e);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            callback.onError(e);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }
}

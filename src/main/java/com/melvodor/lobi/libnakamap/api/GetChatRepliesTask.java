/*
 * Fetches the replies of the group named by the "uid" entry of params, with a GET to
 * /1/group/{uid}/chats/replies. The other params are passed to the URI builder. It runs on the
 * ApiClient executor after the session token check. ChatRepliesResultParser parses the JSON reply,
 * and the listener gets either the ChatRepliesResult or an error.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

final class GetChatRepliesTask implements Runnable {

    final Map params;
    final ResponseCallback listener;

    GetChatRepliesTask(final Map params, final ResponseCallback listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            Object uid = params.get("uid");
            // A missing uid formats as "null", giving /1/group/null/chats/replies.
            String path = String.format(
                    "/1/group/%s/chats/replies", uid);
            // uid is removed before the URI is built so it is not also sent as a parameter; the
            // caller's map loses the key.
            params.remove("uid");
            Uri.Builder uri = HttpExecutor.createUriBuilder(
                    ApiClient.getConfig(), path, params);
            // A GET carries everything in the URI built above, so unlike the POST tasks no params
            // are passed to createRequest.
            HttpGet request = (HttpGet) HttpExecutor.createRequest(
                    ApiClient.getConfig(), "GET", uri.build().toString());
            JsonObjectResponseHandler responseHandler = new JsonObjectResponseHandler();
            ChatRepliesResult chatResult = (ChatRepliesResult) HttpExecutor
                    .execute(
                            ApiClient.getConfig(),
                            request,
                            responseHandler,
                            ChatRepliesResultParser.getInstance());
            // A 200 body that failed to parse wins over a null result; a null result with no error
            // stands for a non-200 reply, reported with its status code and raw body.
            if (responseHandler.getError() != null) {
                listener.onError(responseHandler.getError());
            } else if (chatResult == null) {
                listener.onError(responseHandler.getStatusCode(),
                        responseHandler.getBody());
            } else {
                listener.onResponse(chatResult);
            }
        } catch (UnsupportedEncodingException e) {
            // Each catch prints the trace and passes the exception on; the two specific catches
            // must come before IOException, their superclass, or Java rejects them.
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

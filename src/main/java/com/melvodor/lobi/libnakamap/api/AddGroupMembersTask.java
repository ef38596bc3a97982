/*
 * Adds members to the group named by the "uid" entry of params. It sends the remaining params as a
 * POST to /1/group/{uid}/members on an ApiClient executor thread. JsonObjectResponseHandler and
 * StatusParser turn the reply into a StatusFlag. The listener then gets the parse error, the
 * status and body of a reply that gave no flag, the flag itself, or a thrown I/O exception.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class AddGroupMembersTask implements Runnable {

    final Map params;
    final ResponseCallback listener;

    AddGroupMembersTask(final Map params,
            final ResponseCallback listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // The session's token check runs before any request is built; ApiClient.setSession can
            // swap the session between runs.
            ApiClient.getSession().checkToken();
            Object uid = params.get("uid");
            // uid is formatted with %s, so a missing key puts the text "null" into the path, as in
            // /1/group/null/members.
            String path = String.format("/1/group/%s/members", uid);
            // uid is removed so it travels only in the path and not in the POST body; this changes
            // the caller's map too.
            params.remove("uid");
            Uri.Builder uri = HttpExecutor.createUriBuilder(
                    ApiClient.getConfig(), path);
            HttpPost request = (HttpPost) HttpExecutor.createRequest(
                    ApiClient.getConfig(), "POST", uri.build()
                            .toString(), params);

            JsonObjectResponseHandler responseHandler = new JsonObjectResponseHandler();
            StatusFlag statusFlag = (StatusFlag) HttpExecutor.execute(
                    ApiClient.getConfig(), request, responseHandler,
                    StatusParser.getInstance());
            // The handler sets an error only when a 200 body fails to parse, so that case is
            // reported ahead of a null flag, which otherwise means a non-200 reply.
            if (responseHandler.getError() != null) {
                listener.onError(responseHandler.getError());
            } else if (statusFlag == null) {
                listener.onError(responseHandler.getStatusCode(),
                        responseHandler.getBody());
            } else {
                listener.onResponse(statusFlag);
            }
        } catch (UnsupportedEncodingException e) {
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

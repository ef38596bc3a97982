/*
 * Runnable that sets a group's icon by POST to /1/group/{uid}/icon. It moves "uid" from params
 * into the path. When params holds an "icon" file path, it sends a multipart request with that
 * file as the "icon" part and the remaining params as fields; otherwise it sends params as an
 * ordinary form post. The JSON object reply is parsed into GroupDetailWrapper and delivered to the
 * callback, with handler errors and a null result going to onError.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupIconTask implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupIconTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // Format before removing "uid"; the removal keeps the id out of the request fields.
            String path = String.format("/1/group/%s/icon", params.get("uid"));
            params.remove("uid");
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), path);
            HttpPost req;
            // The value must be a String path; the cast fails for any other type, and a missing
            // entry selects the plain request.
            String iconFilePath = (String)params.get("icon");

            if (iconFilePath != null) {
                File iconFile = new File(iconFilePath);
                // Removed so the path string is not also sent as a text field next to the file
                // part.
                params.remove("icon");
                req = (HttpPost)HttpExecutor.createMultipartRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params, "icon", iconFile);
            } else req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);

            // The handler keeps error, status code and body for the callback choice below.
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            GroupDetailWrapper result = (GroupDetailWrapper)HttpExecutor.execute(ApiClient.getConfig(), req, handler, GroupDetailWrapperParser.getInstance());
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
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

/*
 * Runnable that POSTs to /1/group/{uid}/wallpaper/remove after the session token check, with "uid"
 * taken out of params into the path and any remaining entries sent as form fields. AckParser reads
 * the JSON object reply into an AckFlag for onResponse. Errors from the handler, a null result or
 * caught exceptions go to onError.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupWallpaperRemoveTask implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupWallpaperRemoveTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            // Example: uid "g7" gives "/1/group/g7/wallpaper/remove".
            String path = String.format("/1/group/%s/wallpaper/remove", params.get("uid"));
            // Removed from the caller's map, so the id appears only in the path.
            params.remove("uid");
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), path);
            HttpPost req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            AckFlag result = (AckFlag)HttpExecutor.execute(ApiClient.getConfig(), req, handler, AckParser.getInstance());
             if (handler.getError() != null) callback.onError(handler.getError());
             else if (result == null) callback.onError(handler.getStatusCode(), handler.getBody());
             else callback.onResponse(result);
        } catch (UnsupportedEncodingException e) {
            // The two narrower exceptions are caught before IOException; all three log and
            // forward.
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

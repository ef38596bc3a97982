/*
 * Runnable that POSTs to /1/group/{uid}/wallpaper after the session token check. "uid" moves from
 * params into the path. If params also holds a "wallpaper" file path, the request becomes
 * multipart with that file as the "wallpaper" part and the other entries as fields; otherwise
 * params go as a plain form post. The JSON object reply is parsed into WallpaperInfo for
 * onResponse, and failures reach onError.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class GroupWallpaperTask implements Runnable {
    final Map params;
    final ResponseCallback callback;

    GroupWallpaperTask(Map params, ResponseCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            String path = String.format("/1/group/%s/wallpaper", params.get("uid"));
            params.remove("uid");
            Uri.Builder uriBuilder = HttpExecutor.buildUri(ApiClient.getConfig(), path);
            HttpPost req;
            // Must be a String path if present; a null or missing entry selects the plain request
            // below.
            String wallpaperFilePath = (String)params.get("wallpaper");

            if (wallpaperFilePath != null) {
                // The File is only built from the path here; the multipart request takes the File
                // itself.
                File wallpaperFile = new File(wallpaperFilePath);
                // Removed before the request is built so the path text is not sent as a field
                // alongside the file part.
                params.remove("wallpaper");
                req = (HttpPost)HttpExecutor.createMultipartRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params, "wallpaper", wallpaperFile);
            } else req = (HttpPost)HttpExecutor.createRequest(ApiClient.getConfig(), "POST", uriBuilder.build().toString(), params);

            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            // The handler keeps error, status code and body, read below to pick the callback.
            WallpaperInfo result = (WallpaperInfo)HttpExecutor.execute(ApiClient.getConfig(), req, handler, WallpaperParser.getInstance());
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

/*
 * Posts a chat to the group named by the "uid" entry of params, as a POST to /1/group/{uid}/chats.
 * It runs on the ApiClient executor after the session token check. The "image" and "image_type"
 * entries decide between a plain form body and multipart with an image file. ChatResultParser
 * turns the JSON reply into a ChatResult, and the listener gets it or the error.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class PostChatTask implements Runnable {
    final Map params;
    final ResponseCallback listener;

    PostChatTask(final Map params, final ResponseCallback listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            Object uid = params.get("uid");
            String path = String.format("/1/group/%s/chats", uid);
            // uid leaves the map so it goes only into the path; the caller's map is changed.
            params.remove("uid");
            Uri.Builder uri = HttpExecutor.createUriBuilder(
                    ApiClient.getConfig(), path);
            // Starts null; exactly one branch below assigns it.
            HttpPost request = null;

            // Image files are sent as multipart; stamps are sent as plain params
            String image = (String) params.get("image");
            // Multipart is used only when image is set and image_type is not "stamp"; with
            // image_type "stamp" the image entry stays an ordinary param.
            if (image != null && !"stamp".equals(params.get("image_type"))) {
                // The image entry is read as a file path on the device.
                File file = new File(image);
                // Removing image keeps the path string out of the form fields; the file goes as
                // the "image" part instead.
                params.remove("image");
                request = (HttpPost) HttpExecutor.createRequest(
                        ApiClient.getConfig(), "POST", uri.build()
                                .toString(), params, "image", file);
            } else {
                request = (HttpPost) HttpExecutor.createRequest(
                        ApiClient.getConfig(), "POST", uri.build()
                                .toString(), params);
            }

            JsonObjectResponseHandler responseHandler = new JsonObjectResponseHandler();
            ChatResult chatResult = (ChatResult) HttpExecutor.execute(
                    ApiClient.getConfig(), request, responseHandler,
                    ChatResultParser.getInstance());

            // A parse error wins over a null result; a null result alone is reported with status
            // code and body.
            if (responseHandler.getError() != null) {
                listener.onError(responseHandler.getError());
            } else if (chatResult == null) {
                listener.onError(responseHandler.getStatusCode(),
                        responseHandler.getBody());
            } else {
                listener.onResponse(chatResult);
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

/*
 * Uploads to the cover path with a token-checked POST. It sends a file upload when params holds a
 * cover path and a plain request otherwise. CoverParser turns the reply into CoverInfo, which is
 * reported through the callback in the same error order as the other request classes.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class PostCover implements Runnable {

	final Map params;
	final ResponseCallback callback;

	PostCover(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me/cover");
			// The value under cover must be a String path or absent, because any other type fails
			// this cast.
			String path = (String) this.params.get("cover");
			HttpPost request = null;
			if (path != null) {
				File imageFile = new File(path);
				// The key is removed from the caller's map in place, so params must be mutable.
				// For example, {cover=/a.jpg, x=1} leaves {x=1}, which goes to createRequest with
				// the name cover and the file.
				this.params.remove("cover");
				request = (HttpPost) HttpExecutor.createRequest(ApiClient.getConfig(), "POST",
						builder.build().toString(), this.params, "cover",
						imageFile);
			} else {
				request = (HttpPost) HttpExecutor.createRequest(ApiClient.getConfig(), "POST",
						builder.build().toString(), this.params);
			}

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			CoverInfo ret = (CoverInfo) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, CoverParser.getInstance());

			if (handler.getError() != null) {
				this.callback.onError(handler.getError());
				return;
			}
			if (ret == null) {
				this.callback.onError(handler.getStatusCode(),
						handler.getBody());
				return;
			}

			this.callback.onResponse(ret);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			this.callback.onError(e);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			this.callback.onError(e);
		} catch (IOException e) {
			e.printStackTrace();
			this.callback.onError(e);
		}
	}
}

/*
 * Uploads to the icon path with a token-checked POST. It sends a file when params carries an icon
 * path and plain params otherwise. IconParser turns the reply into IconInfo, which the callback
 * receives unless the handler recorded an error or nothing was parsed.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class PostIcon implements Runnable {

	final Map params;
	final ResponseCallback callback;

	PostIcon(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me/icon");
			// A non-String value here fails the cast, and a missing key selects the plain branch.
			String path = (String) this.params.get("icon");
			HttpPost request = null;
			if (path != null) {
				File imageFile = new File(path);
				// Removing the key changes the caller's map, so params must be mutable. For
				// example, {icon=/b.png, y=2} leaves {y=2} for createRequest, with the file under
				// the name icon.
				this.params.remove("icon");
				request = (HttpPost) HttpExecutor.createRequest(ApiClient.getConfig(), "POST",
						builder.build().toString(), this.params, "icon",
						imageFile);
			} else {
				request = (HttpPost) HttpExecutor.createRequest(ApiClient.getConfig(), "POST",
						builder.build().toString(), this.params);
			}

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			IconInfo ret = (IconInfo) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, IconParser.getInstance());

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

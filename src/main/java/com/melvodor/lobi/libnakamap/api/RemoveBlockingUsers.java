/*
 * Posts params to the blocking-users remove path after a token check, and SubmitParser reads the
 * reply as a SubmitFlag. Three checks decide which callback method runs: a handler error, then a
 * null result reported as status and body, then success. Each branch returns before the next.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class RemoveBlockingUsers implements Runnable {

	final Map params;
	final ResponseCallback callback;

	RemoveBlockingUsers(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			// Only the path is used here, and the params ride on the POST built next.
			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me/blocking_users/remove");
			HttpPost request = (HttpPost) HttpExecutor.createRequest(
					ApiClient.getConfig(), "POST", builder.build().toString(),
					this.params);

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			SubmitFlag ret = (SubmitFlag) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, SubmitParser.getInstance());

			// A fresh handler per run means this error comes from this request only.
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

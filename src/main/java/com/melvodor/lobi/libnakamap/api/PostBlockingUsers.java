/*
 * Sends the params as a token-checked POST to the blocking-users path and reports a CheckFlag from
 * CheckParser through the callback. Unlike the GET classes, buildUri gets only the path, and the
 * params go to createRequest with the POST method.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class PostBlockingUsers implements Runnable {

	final Map params;
	final ResponseCallback callback;

	PostBlockingUsers(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me/blocking_users");
			HttpPost request = (HttpPost) HttpExecutor.createRequest(
					ApiClient.getConfig(), "POST", builder.build().toString(),
					this.params);

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			// A null result with no handler error falls through to the status-and-body report.
			CheckFlag ret = (CheckFlag) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, CheckParser.getInstance());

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
			// Each caught exception is printed and then forwarded, so the callback still learns of
			// the failure.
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

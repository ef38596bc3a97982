/*
 * Posts params to the ex_id path after a token check and parses the reply into a DoneFlag with
 * DoneParser. It then reports success or one of the error forms to the callback.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class PostExId implements Runnable {

	final Map params;
	final ResponseCallback callback;

	PostExId(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me/ex_id");
			// The POST carries params through createRequest, while buildUri above got only the
			// path.
			HttpPost request = (HttpPost) HttpExecutor.createRequest(
					ApiClient.getConfig(), "POST", builder.build().toString(),
					this.params);

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			DoneFlag ret = (DoneFlag) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, DoneParser.getInstance());

			// This is checked first, so a failure the handler recorded is reported instead of any
			// parsed flag.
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
			// The exception goes to onError after being printed, which keeps the callback
			// informed.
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

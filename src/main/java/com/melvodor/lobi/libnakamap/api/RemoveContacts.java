/*
 * Posts params to the contacts remove path after a token check and parses the reply into a
 * ReadFlag with ReadParser, which goes to onResponse. Handler errors, empty parses and caught I/O
 * exceptions go to the matching onError overloads instead.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class RemoveContacts implements Runnable {

	final Map params;
	final ResponseCallback callback;

	RemoveContacts(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me/contacts/remove");
			HttpPost request = (HttpPost) HttpExecutor.createRequest(
					ApiClient.getConfig(), "POST", builder.build().toString(),
					this.params);

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			// The cast assumes ReadParser yields a ReadFlag; a null result passes it and is
			// checked below.
			ReadFlag ret = (ReadFlag) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, ReadParser.getInstance());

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
			// The exception is printed first, then forwarded so the callback still learns of the
			// failure.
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

/*
 * Posts params to the contacts path after a token check and parses the JSON reply into a ValidFlag
 * with ValidParser. The callback gets the handler's error if one is set, otherwise the status and
 * body if nothing was parsed, otherwise the flag.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class PostContacts implements Runnable {

	final Map params;
	final ResponseCallback callback;

	PostContacts(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			// No params here, because they travel with the POST request built in the next
			// statement.
			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me/contacts");
			HttpPost request = (HttpPost) HttpExecutor.createRequest(
					ApiClient.getConfig(), "POST", builder.build().toString(),
					this.params);

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			ValidFlag ret = (ValidFlag) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, ValidParser.getInstance());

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
			// Encoding, protocol and other I/O failures all end in onError with the exception,
			// after its stack trace is printed.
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

/*
 * Fetches the contacts path with a token-checked GET and reports the UserContactList built by
 * UserContactListParser through the callback. Failures arrive in one of three forms: the handler's
 * error, a status code with body, or a caught I/O exception.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

final class GetContacts implements Runnable {

	final Map params;
	final ResponseCallback callback;

	GetContacts(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			// The params feed buildUri here, and createRequest gets only the method and the
			// finished URI string.
			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me/contacts", this.params);
			HttpGet request = (HttpGet) HttpExecutor.createRequest(
					ApiClient.getConfig(), "GET", builder.build().toString());

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			UserContactList ret = (UserContactList) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, UserContactListParser.getInstance());

			if (handler.getError() != null) {
				this.callback.onError(handler.getError());
				return;
			}
			// A null result with no handler error sends the raw status code and body, so the
			// caller can still see what the server returned.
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

/*
 * Reads the settings path with a token-checked GET, putting the params into the URI, and parses
 * the JSON reply into NotificationSettings with NotificationSettingsParser. Outcomes are checked
 * in a fixed order: handler error first, then a null result reported as status and body, then
 * success. Caught I/O exceptions are printed and forwarded.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

final class GetSettings implements Runnable {

	final Map params;
	final ResponseCallback callback;

	GetSettings(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me/settings", this.params);
			HttpGet request = (HttpGet) HttpExecutor.createRequest(
					ApiClient.getConfig(), "GET", builder.build().toString());

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			// The cast assumes NotificationSettingsParser yields NotificationSettings; a null
			// passes the cast and is handled below.
			NotificationSettings ret = (NotificationSettings) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler,
					NotificationSettingsParser.getInstance());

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
			// UnsupportedEncodingException is listed ahead of IOException because it is a
			// subclass, and all three catches act alike.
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

/*
 * Posts params to the same contacts path as PostContacts, but reads the reply with EnabledParser
 * and casts it to EnabledFlag. The token check, request building and three-way callback reporting
 * follow the same order as the other request classes here.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class PostContactsLegacy implements Runnable {

	final Map params;
	final ResponseCallback callback;

	PostContactsLegacy(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me/contacts");
			HttpPost request = (HttpPost) HttpExecutor.createRequest(
					ApiClient.getConfig(), "POST", builder.build().toString(),
					this.params);

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			// A fresh handler per run keeps the error, status and body of earlier runs out of the
			// checks below.
			EnabledFlag ret = (EnabledFlag) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, EnabledParser.getInstance());

			if (handler.getError() != null) {
				this.callback.onError(handler.getError());
				return;
			}
			// This is reached only when the handler saw no error and yet no flag came back.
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

/*
 * Posts params to the same contacts remove path as RemoveContacts, but reads the reply as a
 * ReceivedFlag with ReceivedParser. Each run checks the token, builds the POST and executes it. It
 * then takes one callback branch chosen by a handler error, a null result, or success.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class RemoveContactsLegacy implements Runnable {

	final Map params;
	final ResponseCallback callback;

	RemoveContactsLegacy(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			// Params are not given to buildUri; createRequest receives them together with the POST
			// method.
			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me/contacts/remove");
			HttpPost request = (HttpPost) HttpExecutor.createRequest(
					ApiClient.getConfig(), "POST", builder.build().toString(),
					this.params);

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			ReceivedFlag ret = (ReceivedFlag) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, ReceivedParser.getInstance());

			if (handler.getError() != null) {
				this.callback.onError(handler.getError());
				return;
			}
			// The status code and body are passed on when the parser returned null without a
			// handler error.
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

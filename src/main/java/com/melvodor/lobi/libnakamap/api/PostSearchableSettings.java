/*
 * Posts params to the searchable-settings path after a token check and reads the reply as an
 * OptionalFlagResult with OptionalFlagParser. The callback receives the handler's error, otherwise
 * the status and body for a null result, otherwise the result itself.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

final class PostSearchableSettings implements Runnable {

	final Map params;
	final ResponseCallback callback;

	PostSearchableSettings(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me/settings/searchable");
			HttpPost request = (HttpPost) HttpExecutor.createRequest(
					ApiClient.getConfig(), "POST", builder.build().toString(),
					this.params);

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			// A null result survives the cast and is handled two checks below.
			OptionalFlagResult ret = (OptionalFlagResult) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, OptionalFlagParser.getInstance());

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
			// All three catches print the trace and forward the exception, so failures still
			// surface through the callback.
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

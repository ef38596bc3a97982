/*
 * Checks the token first, then runs a GET whose URI carries the params, then passes the reply
 * through a JsonObjectResponseHandler and UserParser. Each branch below returns after its single
 * callback call, so a run reports an error, a status with body, or the result.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

/**
 * Fetches /1/me with GET and reports the UserResult built by UserParser.
 */
final class GetMe implements Runnable {

	final Map params;
	final ResponseCallback callback;

	GetMe(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			// This runs before any request is built, so an exception from it ends run without a
			// network call.
			ApiClient.getSession().checkToken();

			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me", this.params);
			HttpGet request = (HttpGet) HttpExecutor.createRequest(
					ApiClient.getConfig(), "GET", builder.build().toString());

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			UserResult ret = (UserResult) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, UserParser.getInstance());

			if (handler.getError() != null) {
				this.callback.onError(handler.getError());
				return;
			}
			// Null here means parsing gave nothing while the handler saw no error.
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

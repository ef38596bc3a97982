/*
 * Runs one token-checked GET against the blocking-users path and hands the outcome to a
 * ResponseCallback. The params shape the URI through HttpExecutor.buildUri. The reply passes
 * through a JsonObjectResponseHandler and UserListParser. The callback then gets the handler's
 * error, the status and body, or the parsed list, in that order of priority.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

/**
 * Fetches /1/me/blocking_users with GET and parses the reply into a UserList.
 */
final class GetBlockingUsers implements Runnable {

	final Map params;
	final ResponseCallback callback;

	GetBlockingUsers(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			// Params are passed here and not to createRequest, so they end up in the URI of this
			// GET.
			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/me/blocking_users", this.params);
			HttpGet request = (HttpGet) HttpExecutor.createRequest(
					ApiClient.getConfig(), "GET", builder.build().toString());

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			UserList ret = (UserList) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, UserListParser.getInstance());

			// A handler error is reported even if the parser still produced a value.
			if (handler.getError() != null) {
				this.callback.onError(handler.getError());
				return;
			}
			// Null after a clean handler means UserListParser returned nothing; status and body
			// reach the callback instead.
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

/*
 * Sends a request to the groups path rather than a /1/me path, under the same token-checked POST
 * flow. The params go into the request through createRequest, and the JSON reply is parsed. The
 * callback then gets the handler's error, a status with body, or the GroupIdentity.
 */
package com.melvodor.lobi.libnakamap.api;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

/**
 * Posts params to /1/groups; the reply is parsed by GroupIdentityParser into a GroupIdentity.
 */
final class PostGroups implements Runnable {

	final Map params;
	final ResponseCallback callback;

	PostGroups(final Map params, final ResponseCallback callback) {
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void run() {

		// Checking token
		try {
			ApiClient.getSession().checkToken();

			// Only the path goes to buildUri, and the params are handed to createRequest next.
			Uri.Builder builder = HttpExecutor.buildUri(
					ApiClient.getConfig(), "/1/groups");
			HttpPost request = (HttpPost) HttpExecutor.createRequest(
					ApiClient.getConfig(), "POST", builder.build().toString(),
					this.params);

			JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
			// The cast relies on GroupIdentityParser's output type; a mismatch throws
			// ClassCastException past every catch below.
			GroupIdentity ret = (GroupIdentity) HttpExecutor.execute(ApiClient.getConfig(),
					request, handler, GroupIdentityParser.getInstance());

			if (handler.getError() != null) {
				this.callback.onError(handler.getError());
				return;
			}
			// This is reached when the handler recorded no error but the parser returned null, and
			// the status and body let the caller inspect the reply.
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

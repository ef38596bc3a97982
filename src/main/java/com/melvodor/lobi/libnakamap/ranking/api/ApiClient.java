/*
 * HTTP client for ranking calls. Public entry points queue a task on the shared pool; each task
 * checks for a signed-in user, runs the token step, then calls request, which blocks for the HTTP
 * exchange and turns every outcome into a status and a JSON body for a handler. Status 0 means a
 * 2xx reply, any other HTTP code is passed through, and -1 means the connection failed.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import android.net.Uri;

import com.melvodor.lobi.libnakamap.api.ServerConfig;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI.CursorOrigin;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI.Range;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the ranking side (scores, rankings, token refresh, ad tracking), run on their own
 * pool. The URLs of ApiUrls are used as written unless setConfig names another server.
 */
public class ApiClient {

	/**
	 * A cached pool starts a new thread when none is idle, so blocking requests do not queue
	 * behind one another; request calls its handler on the same pool thread.
	 */
	static final Executor executor = Executors.newCachedThreadPool();

	private static ServerConfig config;

	/**
	 * Sends every later request to this server's scheme and host instead of the URL's; null
	 * restores the URLs as written.
	 */
	public static void setConfig(ServerConfig serverConfig) {
		config = serverConfig;
	}

	/**
	 * Sends the current user's score to the ranking; the callback gets the server's answer.
	 */
	public static void submitScore(String rankingId, long score, APICallback callback) {
		executor.execute(new ScoreSubmitTask(callback, rankingId, score));
	}

	/**
	 * Fetches one page of the ranking; the callback gets the server's answer.
	 */
	public static void getRanking(String rankingId, Range range, CursorOrigin origin, int cursor, int limit, APICallback callback) {
		executor.execute(new RankingFetchTask(callback, range, origin, cursor, limit, rankingId));
	}

	/**
	 * Fetches the game's rankings, each with the current user's place; the same readiness check
	 * and token step as a ranking page.
	 */
	public static void getRankings(final APICallback callback) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (!checkReady(callback)) return;
				AdRequests.refreshTokenIfReady(new APICallback() {
					@Override
					public void onResult(int status, JSONObject result) {
						if (status != 0) {
							callback.onResult(status, result);
							return;
						}
						Map params = createParams();
						// The token is read after the token step, so the request uses the
						// refreshed one.
						params.put("token", Session.getCurrentUser().getToken());
						request(0, ApiUrls.getRankingsUrl(), params, new ResponseHandler() {
							@Override
							public void handleResponse(int statusCode, JSONObject response) {
								callback.onResult(statusCode, response);
							}
						});
					}
				});
			}
		});
	}

	/**
	 * The params every request starts with.
	 */
	static Map createParams() {
		Map params = new HashMap();
		params.put("platform", "android");
		return params;
	}

	/**
	 * False, with the error already reported to the callback, when no signed-in user has a token.
	 */
	static boolean checkReady(APICallback callback) {
		UserValue user = Session.getCurrentUser();
		if (user != null && user.getToken() != null) {
			return true;
		}
		callback.onResult(LobiCoreAPI.STATUS_NOT_SIGNED_IN, errors(new TokenNotSetErrors()));
		return false;
	}

	static void fetchNonce(APICallback callback) {
		executor.execute(new NonceFetchTask(callback));
	}

	static void ping(ResponseListener listener) {
		executor.execute(new PingTask(listener));
	}

	/**
	 * Blocking. method 0 is GET (params in the query unless the URL has one already), 1 is POST
	 * (params as a form body).
	 */
	static void request(int method, String url, Map params, ResponseHandler handler) {
		String query = QueryCodec.encodeQuery(params);
		// For GET, params go into the query only when the URL has none: a URL ending in /rankings
		// with platform=android becomes /rankings?platform=android, while a URL that already has a
		// question mark is sent as given. POST sends the same encoded string as its body.
		Uri uri = Uri.parse(method == 0 && url.indexOf('?') < 0 ? url + "?" + query : url);
		if (config != null) {
			// Only the scheme and host are swapped; the path and query stay as built above.
			uri = uri.buildUpon().scheme(config.getScheme()).encodedAuthority(config.getHost()).build();
		}
		int status;
		JSONObject result;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
			try {
				if (method == 1) {
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = connection.getOutputStream();
					out.write(query.getBytes("UTF-8"));
					out.close();
				}
				int code = connection.getResponseCode();
				// Codes of 400 and up read the error stream, which may be null and then counts as
				// an empty body.
				InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
				String body = in == null ? "" : read(in);
				// For example, 200 gives status 0, while 404 stays 404.
				status = code >= 200 && code < 300 ? 0 : code;
				// A body that is not JSON becomes an error object: for 401 its messages are
				// InvalidTokenErrors, otherwise the body itself, so a 500 with the text Oops gives
				// an error array holding Oops.
				result = parse(body, code == HttpURLConnection.HTTP_UNAUTHORIZED ? new InvalidTokenErrors() : null);
			} finally {
				// Runs on every path, including write or read failures, which then reach the
				// IOException branch.
				connection.disconnect();
			}
		} catch (IOException e) {
			status = -1;
			// String.valueOf turns a null message into the text null instead of throwing.
			JSONArray messages = new JSONArray().put(String.valueOf(e.getMessage()));
			result = new JSONObject();
			try {
				result.put("error", messages);
			} catch (JSONException ignored) {
			}
		}
		// The handler is called exactly once, outside the try, so exceptions it throws are not
		// caught here.
		handler.handleResponse(status, result);
	}

	private static JSONObject parse(String body, java.util.List<String> fallback) {
		try {
			return new JSONObject(body);
		} catch (JSONException e) {
			return errors(fallback != null ? fallback : java.util.Collections.singletonList(body));
		}
	}

	private static JSONObject errors(java.util.List<String> messages) {
		JSONObject result = new JSONObject();
		try {
			result.put("error", new JSONArray(messages));
		} catch (JSONException ignored) {
		}
		return result;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// The buffer is never empty, so read returns -1 only at the end of the stream and the loop
		// stops there.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		// The bytes are decoded as UTF-8 only after all are read, so a character split across two
		// reads stays whole.
		return out.toString("UTF-8");
	}
}

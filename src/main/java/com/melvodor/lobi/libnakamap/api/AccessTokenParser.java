/*
 * A singleton that turns a JSON object into an AccessToken built from its access_token field.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class AccessTokenParser implements Parser {

	private static final AccessTokenParser instance;

	static {
		instance = new AccessTokenParser();
	}

	private AccessTokenParser() {
	}

	public final static AccessTokenParser getInstance() {
		return instance;
	}

	/**
	 * result must not be null. A missing access_token gives an AccessToken holding an empty
	 * string, never null. An error key in the reply is not checked.
	 */
	public AccessToken parse(JSONObject result) {
		final String accessToken = result.optString("access_token");
		final AccessToken nativeAccessToken = new AccessToken(accessToken);
		return nativeAccessToken;
	}

	@Override
	public Object parse(Object result) {
		return parse((JSONObject) result);
	}

}

/*
 * Turns a like request's JSON reply into a LikeFlag through one shared instance, with the Object
 * overload casting and handing on to the typed parse.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

/**
 * Shared stateless singleton. parse returns null for a null input or for a response carrying an
 * "error" key.
 */
public final class LikeParser implements Parser {
	
	private static final LikeParser instance;
	
	static {
		instance = new LikeParser();
	}
	
	private LikeParser() {
	}
	
	public static LikeParser getInstance() {
		return instance;
	}

	public LikeFlag parse(JSONObject result) {
		LikeFlag flag = null;
		if (result != null) {
			if (!result.has("error")) {
				// Only the exact string "1" counts as success. A missing key falls back to "0".
				String value = result.optString("success", "0");
				flag = new LikeFlag("1".equals(value));
			}
		}
		return flag;
	}

	@Override
	public Object parse(Object result) {
		// An input that is not a JSONObject fails here with ClassCastException before any parsing.
		return parse((JSONObject) result);
	}
	
}

package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.UserValue;

import org.json.JSONObject;

public final class UserResultParser2 implements Parser {
	
	private static final UserResultParser2 instance;
	
	static {
		instance = new UserResultParser2();
	}
	
	private UserResultParser2() {
	}
	
	public final static UserResultParser2 getInstance() {
		return instance;
	}

	/**
	 * The whole response, not a nested key, goes to UserValue. A null input throws, and an "error"
	 * key yields null.
	 */
	public UserResult2 parse(JSONObject result) {
		UserResult2 value = null;
		if (!result.has("error")) {
			final UserValue user = new UserValue(result);
			value = new UserResult2(user);
		}
		return value;
	}

	@Override
	public Object parse(Object result) {
		return parse((JSONObject) result);
	}
	
}

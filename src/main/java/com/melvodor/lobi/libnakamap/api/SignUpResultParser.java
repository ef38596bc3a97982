/*
 * Turns a sign-up reply into a SignUpResult through one shared instance, with the Object overload
 * casting and handing on to the typed parse.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.UserValue;

import org.json.JSONObject;

public final class SignUpResultParser implements Parser {
	
	private static final SignUpResultParser instance;
	
	static {
		instance = new SignUpResultParser();
	}
	
	private SignUpResultParser() {
	}
	
	public final static SignUpResultParser getInstance() {
		return instance;
	}

	/**
	 * The whole response, not a nested key, goes to UserValue. A null input throws, and an "error"
	 * key yields null.
	 */
	public SignUpResult parse(JSONObject result) {
		SignUpResult value = null;
		if (!result.has("error")) {
			final UserValue user = new UserValue(result);
			value = new SignUpResult(user);
		}
		return value;
	}

	@Override
	public Object parse(Object result) {
		// An input that is not a JSONObject fails here with ClassCastException before the error
		// check.
		return parse((JSONObject) result);
	}
	
}

/*
 * A singleton that turns a JSON reply into an OptionalFlagResult by the same rules as
 * DefaultFalseSuccessParser.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class OptionalFlagParser implements Parser {
	
	private static final OptionalFlagParser instance;
	
	static {
		instance = new OptionalFlagParser();
	}
	
	private OptionalFlagParser() {
	}
	
	public static OptionalFlagParser getInstance() {
		return instance;
	}

	/**
	 * A null reply counts as false, and a reply with an error key returns null. Otherwise success
	 * must read exactly "1", so {"success":"true"} gives false and an absent key falls back to
	 * "0".
	 */
	public OptionalFlagResult parse(final JSONObject result) {
		OptionalFlagResult status = null;
		if (result == null)
			status = new OptionalFlagResult(false);
		else if (!result.has("error")) {
			final String value = result.optString("success", "0");
			status = new OptionalFlagResult("1".equals(value));
		}
		return status;
	}

	@Override
	public Object parse(Object result) {
		return parse((JSONObject) result);
	}
	
}

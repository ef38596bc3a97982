/*
 * A singleton that maps a JSON reply to a success flag and treats a null reply as failure.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class DefaultFalseSuccessParser implements Parser {
	
	private static final DefaultFalseSuccessParser instance;
	
	static {
		instance = new DefaultFalseSuccessParser();
	}
	
	private DefaultFalseSuccessParser() {
	}
	
	public static DefaultFalseSuccessParser getInstance() {
		return instance;
	}

	/**
	 * There are three outcomes. A null input gives false. An error key gives null. Otherwise
	 * success is true only when the value reads "1", as with {"success":1} or {"success":"1"}. A
	 * missing key defaults to "0", which gives false.
	 */
	public DefaultFalseSuccessResult parse(final JSONObject result) {
		DefaultFalseSuccessResult status = null;
		if (result == null)
			status = new DefaultFalseSuccessResult(false);
		else if (!result.has("error")) {
			final String value = result.optString("success", "0");
			status = new DefaultFalseSuccessResult("1".equals(value));
		}
		return status;
	}

	@Override
	public Object parse(Object result) {
		return parse((JSONObject) result);
	}
	
}

/*
 * A singleton that yields a success flag only when the reply states one explicitly.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class StrictSuccessParser implements Parser {
	
	private static final StrictSuccessParser instance;
	
	static {
		instance = new StrictSuccessParser();
	}
	
	private StrictSuccessParser() {
	}
	
	public static StrictSuccessParser getInstance() {
		return instance;
	}

	/**
	 * result must not be null. Returns null if error is present or success is absent. When success
	 * exists, only a value that reads "1" gives true.
	 */
	public StrictSuccessResult parse(final JSONObject result) {
		StrictSuccessResult status = null;
		if (!result.has("error") && result.has("success")) {
			final String value = result.optString("success", null);
			final boolean success= "1".equals(value);
			status = new StrictSuccessResult(success);
		}
		return status;
	}

	@Override
	public Object parse(Object result) {
		return parse((JSONObject) result);
	}
	
}

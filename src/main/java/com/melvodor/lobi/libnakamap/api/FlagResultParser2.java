package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class FlagResultParser2 implements Parser {
	
	private static final FlagResultParser2 instance;
	
	static {
		instance = new FlagResultParser2();
	}
	
	private FlagResultParser2() {
	}
	
	public static FlagResultParser2 getInstance() {
		return instance;
	}

	/**
	 * A null input gives a false result, and an "error" key gives null. Only "1" under "success"
	 * is true.
	 */
	public FlagResult2 parse(final JSONObject result) {
		FlagResult2 status = null;
		if (result == null)
			status = new FlagResult2(false);
		else if (!result.has("error")) {
			final String value = result.optString("success", "0");
			status = new FlagResult2("1".equals(value));
		}
		return status;
	}

	@Override
	public Object parse(Object result) {
		return parse((JSONObject) result);
	}
    
}

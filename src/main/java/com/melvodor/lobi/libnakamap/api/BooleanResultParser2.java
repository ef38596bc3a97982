package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class BooleanResultParser2 implements Parser {
	
	private static final BooleanResultParser2 instance;
	
	static {
		instance = new BooleanResultParser2();
	}
	
	private BooleanResultParser2() {
	}
	
	public static BooleanResultParser2 getInstance() {
		return instance;
	}

	/**
	 * A null input maps to false, and an "error" key maps to null.
	 */
	public BooleanResult2 parse(final JSONObject result) {
		BooleanResult2 status = null;
		if (result == null)
			status = new BooleanResult2(false);
		else if (!result.has("error")) {
			final String value = result.optString("success", "0");
			// The boolean is autoboxed, so the constructor never receives null from here.
			status = new BooleanResult2("1".equals(value));
		}
		return status;
	}

	@Override
	public Object parse(Object result) {
		return parse((JSONObject) result);
	}
	
}

package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

/**
 * Turns a reply JSON object into a BoxedBooleanResult through one shared instance, built when the
 * class loads.
 */
public final class BoxedBooleanResultParser implements Parser {
	
	private static final BoxedBooleanResultParser instance;
	
	static {
		instance = new BoxedBooleanResultParser();
	}
	
	private BoxedBooleanResultParser() {
	}
	
	public static BoxedBooleanResultParser getInstance() {
		return instance;
	}

	/**
	 * A null input maps to false, and an "error" key maps to null.
	 */
	public BoxedBooleanResult parse(final JSONObject result) {
		BoxedBooleanResult status = null;
		if (result == null)
			status = new BoxedBooleanResult(false);
		else if (!result.has("error")) {
			// A missing "success" key defaults to "0", so it reads as false. Only the exact string
			// "1" counts as true; "true" or "yes" give false.
			final String value = result.optString("success", "0");
			// The boolean is autoboxed, so the constructor never receives null from here.
			status = new BoxedBooleanResult("1".equals(value));
		}
		return status;
	}

	@Override
	public Object parse(Object result) {
		// The input must be a JSONObject, or the cast throws ClassCastException.
		return parse((JSONObject) result);
	}
	
}

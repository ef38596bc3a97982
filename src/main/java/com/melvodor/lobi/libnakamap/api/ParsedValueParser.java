/*
 * A singleton Parser that turns a JSONObject into an AppValueHolder around an AppValue, or returns
 * null when the object has an error key.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.AppValue;

import org.json.JSONObject;

final public class ParsedValueParser implements Parser {
	
	private static final ParsedValueParser INSTANCE = new ParsedValueParser();
	
	private ParsedValueParser() {
		
	}
	
	public static ParsedValueParser getInstance() {
		return INSTANCE;
	}
	
	public AppValueHolder parseJson(final JSONObject json) {
		if(json.has("error")) return null;
		return new AppValueHolder(new AppValue(json));
	}

	@Override
	public Object parse(final Object src) {
		// src must be a JSONObject, or this cast throws.
		return parseJson((JSONObject)src); 
	}
}

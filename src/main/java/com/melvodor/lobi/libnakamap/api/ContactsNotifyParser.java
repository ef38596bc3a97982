package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

/**
 * Turns a contacts-notify reply into a ContactsNotifyFlag through one shared instance, built when
 * the class loads.
 */
public final class ContactsNotifyParser implements Parser {
	
	private static final ContactsNotifyParser instance;
	
	static {
		instance = new ContactsNotifyParser();
	}
	
	private ContactsNotifyParser() {
	}
	
	public static ContactsNotifyParser getInstance() {
		return instance;
	}

	/**
	 * A null input gives a false result, and an "error" key gives null. Only "1" under "success"
	 * is true.
	 */
	public ContactsNotifyFlag parse(final JSONObject result) {
		ContactsNotifyFlag status = null;
		if (result == null)
			status = new ContactsNotifyFlag(false);
		else if (!result.has("error")) {
			final String value = result.optString("success", "0");
			status = new ContactsNotifyFlag("1".equals(value));
		}
		return status;
	}

	@Override
	public Object parse(Object result) {
		// Anything other than a JSONObject makes the cast throw ClassCastException.
		return parse((JSONObject) result);
	}
    
}

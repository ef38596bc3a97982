/*
 * Singleton Parser that wraps a whole response object as one UserValue in a UserResult, or returns
 * null when the response has an error key.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.UserValue;

import org.json.JSONObject;

public
final class UserParser implements Parser {
    private UserParser() {}

    private static final UserParser instance = new UserParser();

    public static UserParser getInstance() {
        return instance;
    }

    public UserResult parseUser(JSONObject json) {
        if (json.has("error")) {
            return null;
        } else {
            // The entire JSON object, not a nested field, feeds UserValue.
            return new UserResult(new UserValue(json));
        }
    }

    @Override
    public Object parse(Object o) {
        return parseUser((JSONObject) o);
    }
}

/*
 * Shared single instance that wraps a response JSONObject in a UserValue inside a UserResult;
 * parse casts and delegates to parseUser.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.UserValue;

import org.json.JSONObject;

public final class UserResultParser implements Parser {

    private static final UserResultParser INSTANCE = new UserResultParser();

    private UserResultParser() {

    }

    public static UserResultParser getInstance() {
        return INSTANCE;
    }

    public UserResult parseUser(final JSONObject json) {
        // Returns null when an error key is present; a null json throws NullPointerException.
        if (json.has("error")) {
            return null;
        }

        UserValue user = new UserValue(json);
        return new UserResult(user);
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseUser( (JSONObject)validResponse);
    }
}

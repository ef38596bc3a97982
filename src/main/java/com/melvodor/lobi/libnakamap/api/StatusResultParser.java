/*
 * Shared single instance that wraps a response JSONObject in a StatusValue inside a StatusResult;
 * parse casts and delegates.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.StatusValue;

import org.json.JSONObject;

public final class StatusResultParser implements Parser {

    private static final StatusResultParser INSTANCE = new StatusResultParser();

    private StatusResultParser() {

    }

    public static StatusResultParser getInstance() {
        return INSTANCE;
    }

    public StatusResult parseStatus(final JSONObject json) {
        // Returns null when an error key is present; a null json throws NullPointerException.
        if (json.has("error")) {
            return null;
        }

        StatusValue status = new StatusValue(json);
        return new StatusResult(status);
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseStatus( (JSONObject)validResponse);
    }
}

/*
 * Shared single instance that wraps a whole response JSONObject in a GroupDetailValue inside a
 * GroupDetailResponse. parse casts its argument to JSONObject and delegates.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

import org.json.JSONObject;

public final class GroupDetailResponseParser implements Parser {

    private static final GroupDetailResponseParser INSTANCE = new GroupDetailResponseParser();

    private GroupDetailResponseParser() {

    }

    public static GroupDetailResponseParser getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null when an error key is present; a null json throws NullPointerException.
     */
    public GroupDetailResponse parseGroupDetailResponse(final JSONObject json) {
        if (json.has("error")) {
            return null;
        }

        return new GroupDetailResponse(new GroupDetailValue(json));
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseGroupDetailResponse( (JSONObject)validResponse);
    }
}

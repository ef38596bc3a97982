/*
 * Shared single instance that wraps a whole response JSONObject in a GroupDetailValue inside a
 * GroupDetailWrapper. parse casts its argument to JSONObject and delegates.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

import org.json.JSONObject;

public final class GroupDetailWrapperParser implements Parser {

    private static final GroupDetailWrapperParser INSTANCE = new GroupDetailWrapperParser();

    private GroupDetailWrapperParser() {

    }

    public static GroupDetailWrapperParser getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null when an error key is present; a null json throws NullPointerException.
     */
    public GroupDetailWrapper parseGroupDetailWrapper(final JSONObject json) {
        if (json.has("error")) {
            return null;
        }

        return new GroupDetailWrapper(new GroupDetailValue(json));
    }

    @Override
    public Object parse(Object validResponse) {
        // 正常である場合のみ
        return parseGroupDetailWrapper( (JSONObject)validResponse);
        
    }
}

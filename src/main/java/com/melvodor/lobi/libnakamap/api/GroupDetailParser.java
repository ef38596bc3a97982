/*
 * Singleton parser that builds a GroupDetailValue from a response and returns it inside a
 * GroupDetailResult.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

import org.json.JSONObject;

/**
 * GroupDetailParser
 */
public final class GroupDetailParser implements
        Parser<GroupDetailResult, JSONObject> {

    private static final GroupDetailParser instance = new GroupDetailParser();

    private GroupDetailParser() {

    }

    public static GroupDetailParser getInstance() {
        return instance;
    }

    @Override
    public GroupDetailResult parse(final JSONObject source) {
        // Error responses give null; a null source is not handled.
        if (source.has("error")) {
            return null;
        }

        // The whole source, not a nested object, is handed to GroupDetailValue.
        final GroupDetailValue value = new GroupDetailValue(source);
        return new GroupDetailResult(value);
    }
}

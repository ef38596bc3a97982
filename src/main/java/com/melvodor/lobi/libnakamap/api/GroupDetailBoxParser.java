/*
 * Singleton parser that builds a GroupDetailValue from the entire response object and wraps it in
 * a GroupDetailBox.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

import org.json.JSONObject;

/**
 * GroupDetailBoxParser
 */
public final class GroupDetailBoxParser implements
        Parser<GroupDetailBox, JSONObject> {

    private static final GroupDetailBoxParser instance = new GroupDetailBoxParser();

    private GroupDetailBoxParser() {

    }

    public static GroupDetailBoxParser getInstance() {
        return instance;
    }

    @Override
    public GroupDetailBox parse(final JSONObject source) {
        // An error key short-circuits to null before any GroupDetailValue is built; source must be
        // non-null.
        if (source.has("error")) {
            return null;
        }

        final GroupDetailValue value = new GroupDetailValue(source);
        return new GroupDetailBox(value);
    }
}

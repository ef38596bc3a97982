/*
 * Singleton parser that turns a response into a GroupTransferResult, built from a GroupDetailValue
 * over the whole object.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

import org.json.JSONObject;

/**
 * GroupDetailResultParser
 */
public final class GroupDetailResultParser implements
        Parser<GroupTransferResult, JSONObject> {

    private static final GroupDetailResultParser instance = new GroupDetailResultParser();

    private GroupDetailResultParser() {

    }

    public static GroupDetailResultParser getInstance() {
        return instance;
    }

    @Override
    public GroupTransferResult parse(final JSONObject source) {
        // An error key returns null, so callers must tell that apart from a result; source itself
        // must be non-null.
        if (source.has("error")) {
            return null;
        }

        final GroupDetailValue value = new GroupDetailValue(source);
        return new GroupTransferResult(value);
    }
}

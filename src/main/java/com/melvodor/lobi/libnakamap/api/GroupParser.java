/*
 * Wraps a whole group reply in a Group through one shared instance.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupValue;

import org.json.JSONObject;

/**
 * Parses a group reply into a {@link Group}; null when the reply has "error".
 */
public final class GroupParser implements Parser<Group, JSONObject> {
    private static final GroupParser instance = new GroupParser();

    private GroupParser() {
    }

    public static GroupParser getInstance() {
        return instance;
    }

    @Override
    public Group parse(final JSONObject source) {
        if (source.has("error")) {
            return null;
        }
        // The full source object goes to GroupValue; this parser does not read any field itself. A
        // null source throws NullPointerException at the has check.
        return new Group(new GroupValue(source));
    }
}

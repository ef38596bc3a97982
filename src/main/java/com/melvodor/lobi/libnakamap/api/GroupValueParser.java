/*
 * Singleton parser that builds a GroupValue from the full response and returns it in a
 * GroupResultHolder.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupValue;

import org.json.JSONObject;

public final class GroupValueParser implements Parser<GroupResultHolder, JSONObject> {

    private static final GroupValueParser instance = new GroupValueParser();

    private GroupValueParser() {

    }

    public static GroupValueParser getInstance() {
        return instance;
    }

    @Override
    public GroupResultHolder parse(final JSONObject source) {
        // Error responses return null before GroupValue sees them; source must not be null.
        if (source.has("error")) {
            return null;
        }

        final GroupValue value = new GroupValue(source);
        return new GroupResultHolder(value);
    }

}

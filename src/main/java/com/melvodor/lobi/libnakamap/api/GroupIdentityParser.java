package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads a group's name and uid from a reply JSON object into a GroupIdentity, using one shared
 * instance. A reply carrying "error" yields null instead of a holder.
 */
public final class GroupIdentityParser implements Parser<GroupIdentity, JSONObject> {
    private static final GroupIdentityParser instance = new GroupIdentityParser();

    private GroupIdentityParser() {
    }

    public static GroupIdentityParser getInstance() {
        return instance;
    }

    @Override
    public GroupIdentity parse(final JSONObject source) {
        // Error responses give null. A null source throws NullPointerException.
        if (source.has("error")) {
            return null;
        } else {
            // Both values come from JsonUtils.parse with a null fallback argument and reach the
            // holder unchecked.
            final String name = JsonUtils.parse(source, "name", null);
            final String uid = JsonUtils.parse(source, "uid", null);
            return new GroupIdentity(name, uid);
        }
    }
}

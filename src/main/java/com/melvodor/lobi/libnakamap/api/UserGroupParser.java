/*
 * Singleton parser that reads the nested "user" and "group" objects of a response into a
 * UserGroupPair, returning null when an error key is present.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.UserValue;

import org.json.JSONObject;

public final class UserGroupParser implements Parser<UserGroupPair, JSONObject> {
    private static final UserGroupParser instance = new UserGroupParser();

    private UserGroupParser() {
    }

    public static UserGroupParser getInstance() {
        return instance;
    }

    @Override
    public UserGroupPair parse(final JSONObject source) {
        if (source.has("error")) {
            return null;
        } else {
            final JSONObject userJson = source.optJSONObject("user");
            final JSONObject groupJson = source.optJSONObject("group");
            // Each half is built independently: if "user" is absent or not an object it stays null
            // while "group" may still parse, and vice versa.
            final UserValue user = userJson == null ? null : new UserValue(userJson);
            final GroupDetailValue group = groupJson == null ? null : new GroupDetailValue(groupJson);
            return new UserGroupPair(user, group);
        }
    }
}

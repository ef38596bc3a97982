/*
 * Turns a group-list reply array into a GroupDetailList through one shared instance. Each JSON
 * object in the array becomes a GroupDetailValue, in array order.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the JSON array of the group-list endpoints into a {@link GroupDetailList}.
 */
public final class GroupListParser implements Parser<GroupDetailList, JSONArray> {
    private static final GroupListParser instance = new GroupListParser();

    private GroupListParser() {
    }

    public static GroupListParser getInstance() {
        return instance;
    }

    @Override
    public GroupDetailList parse(final JSONArray array) {
        List groups = new ArrayList();
        // A null array throws NullPointerException; an empty array gives an empty list.
        for (int i = 0, len = array.length(); i < len; i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not objects are skipped, so [{..}, 5, {..}] gives two groups.
            if (item != null) {
                groups.add(new GroupDetailValue(item));
            }
        }
        return new GroupDetailList(groups);
    }
}

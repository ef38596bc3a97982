/*
 * Singleton Parser that builds a PublicGroupList from a response holding a public_groups array and
 * a next_cursor. It makes no error check, so a response without groups yields an empty list with
 * cursor "0".
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PublicGroupListParser implements Parser {
    private PublicGroupListParser() {}

    private static final PublicGroupListParser instance = new PublicGroupListParser();

    public static PublicGroupListParser getInstance() {
        return instance;
    }

    public PublicGroupList parsePublicGroups(JSONObject json) {
        List<Pair<GroupDetailValue, String>> groups = new ArrayList<Pair<GroupDetailValue, String>>();
        // A missing or non-array public_groups leaves the list empty.
        JSONArray publicGroupsJson = json.optJSONArray("public_groups");
        if (publicGroupsJson != null) {
            for (int i = 0, len = publicGroupsJson.length(); i < len; ++i) {
                JSONObject groupJson = publicGroupsJson.optJSONObject(i);
                // Non-object elements are skipped, so the list can be shorter than the array.
                if (groupJson == null) {
                    continue;
                }

                // Visibility defaults to "0" when absent; a missing group object reaches
                // GroupDetailValue as null.
                groups.add(
                    new Pair<GroupDetailValue, String>(
                        new GroupDetailValue(groupJson.optJSONObject("group"))
                      , groupJson.optString("visibility", "0")));
            }
        }

        // A missing cursor reads as "0" rather than null.
        String nextCursor = json.optString("next_cursor", "0");

        return new PublicGroupList(groups, nextCursor);
    }

    @Override
    public Object parse(Object o) {
        return parsePublicGroups((JSONObject) o);
    }
}

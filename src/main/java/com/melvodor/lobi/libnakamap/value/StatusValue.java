/*
 * The constructor parses a profile status JSON into a user, a list of public groups, a count
 * string and the raw rankings array, and none of these fields is reassigned afterwards. The
 * getters return the stored list and array themselves, so a caller that changes them changes this
 * value.
 */
package com.melvodor.lobi.libnakamap.value;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile status: "user", "public_groups" (an array of groups), "public_groups_count" (a
 * string) and "rankings" (an array of {"ranking": {"id", "icon", "name"}, "order": {"rank"}}).
 */
public class StatusValue {

    private final UserValue user;

    private final List<GroupDetailValue> publicGroups = new ArrayList<GroupDetailValue>();

    private final String publicGroupsCount;

    private final JSONArray rankings;

    public StatusValue(JSONObject json) {
        // A missing "user" passes null to UserValue, which then builds an empty user.
        this.user = new UserValue(json.optJSONObject("user"));
        final JSONArray groups = json.optJSONArray("public_groups");
        if (groups != null) {
            for (int i = 0; i < groups.length(); i++) {
                final JSONObject group = groups.optJSONObject(i);
                // Array slots that are not objects are skipped, so the list can be shorter than
                // the JSON array.
                if (group != null) {
                    publicGroups.add(new GroupDetailValue(group));
                }
            }
        }
        // The count stays a string and is "0" when the key is absent.
        this.publicGroupsCount = json.optString("public_groups_count", "0");
        final JSONArray rankingItems = json.optJSONArray("rankings");
        this.rankings = rankingItems == null ? new JSONArray() : rankingItems;
    }

    public UserValue getUser() {
        return user;
    }

    public List<GroupDetailValue> getPublicGroups() {
        return publicGroups;
    }

    public String getPublicGroupsCount() {
        return publicGroupsCount;
    }

    public JSONArray getRankings() {
        return rankings;
    }
}

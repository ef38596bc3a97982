/*
 * The constructor parses a community topic JSON into its type, title, description and a list of
 * groups. Missing strings become empty, and no field is reassigned after construction.
 */
package com.melvodor.lobi.libnakamap.value;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A community topic: "type" ("group", "groups" or "ad_communities"), "title", "description" and
 * "groups" (an array of groups).
 */
public class TopicValue {

    private final String type;

    private final String title;

    private final String description;

    private final List<GroupDetailValue> groups = new ArrayList<GroupDetailValue>();

    public TopicValue(JSONObject json) {
        this.type = json.optString("type", "");
        this.title = json.optString("title", "");
        this.description = json.optString("description", "");
        // With no "groups" array the list stays empty rather than null.
        final JSONArray items = json.optJSONArray("groups");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                final JSONObject group = items.optJSONObject(i);
                // Slots that are not objects are skipped, so getGroups can hold fewer items than
                // the JSON array.
                if (group != null) {
                    groups.add(new GroupDetailValue(group));
                }
            }
        }
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<GroupDetailValue> getGroups() {
        return groups;
    }
}

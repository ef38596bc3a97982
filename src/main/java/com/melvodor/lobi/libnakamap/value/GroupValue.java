/*
 * Reads a group's uid, name, stream host and members from a JSONObject once, keeping the object
 * itself for toJSONObject, which ValueConverter reuses to build the matching detail.
 */
package com.melvodor.lobi.libnakamap.value;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A group as a join or a get returns it: the keys of {@link GroupDetailValue} plus "members" (an
 * array of users). {@code new GroupDetailValue(group.toJSONObject())} gives its detail.
 */
public class GroupValue {

    private final JSONObject json;

    private final String uid;

    private final String name;

    private final String streamHost;

    private final List<UserValue> members = new ArrayList<UserValue>();

    public GroupValue(JSONObject json) {
        // A null json becomes an empty object, giving a null uid, empty strings and no members.
        this.json = json == null ? new JSONObject() : json;
        this.uid = this.json.optString("uid", null);
        this.name = this.json.optString("name", "");
        this.streamHost = this.json.optString("stream_host", "");
        final JSONArray users = this.json.optJSONArray("members");
        if (users != null) {
            for (int i = 0; i < users.length(); i++) {
                // Array entries that are not objects are skipped.
                final JSONObject user = users.optJSONObject(i);
                if (user != null) {
                    members.add(new UserValue(user));
                }
            }
        }
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getStreamHost() {
        return streamHost;
    }

    public List<UserValue> getMembers() {
        return members;
    }

    /**
     * Returns the stored object itself, not a copy, so a detail built from it shares its data.
     */
    public JSONObject toJSONObject() {
        return json;
    }
}

/*
 * Pairs a GroupDetailValue parsed from the entry's JSON with a list kind that the caller supplies;
 * both are fixed once the value is built.
 */
package com.melvodor.lobi.libnakamap.value;

import org.json.JSONObject;

/**
 * An entry of a public list: the group it holds and the kind of list it came from (e.g. "public").
 */
public class PublicEntryValue {

    private final GroupDetailValue group;

    private final String type;

    public PublicEntryValue(JSONObject json, String type) {
        this.group = new GroupDetailValue(json);
        // The type comes from the caller and is never read from the JSON.
        this.type = type;
    }

    public GroupDetailValue getGroup() {
        return group;
    }

    public String getType() {
        return type;
    }
}

/*
 * Keeps the JSON it is given, or an empty object for null, and returns that same object from
 * toJSONObject.
 */
package com.melvodor.lobi.libnakamap.value;

import org.json.JSONObject;

/**
 * A recommended ad as the API returns it, kept whole so that it can be stored and read back.
 */
public class ValueModel {

    private final JSONObject json;

    public ValueModel(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public JSONObject toJSONObject() {
        return json;
    }
}

/*
 * App name read from JSON once; a missing "name" gives an empty string, never null.
 */
package com.melvodor.lobi.libnakamap.value;

import org.json.JSONObject;

/**
 * The app an account belongs to: "name".
 */
public class AppValue {

    private final String name;

    public AppValue(JSONObject json) {
        this.name = json.optString("name", "");
    }

    public String getName() {
        return name;
    }
}

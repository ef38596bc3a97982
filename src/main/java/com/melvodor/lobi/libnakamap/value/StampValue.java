/*
 * Reads a stamp's id and image from its JSON once, in the constructor.
 */
package com.melvodor.lobi.libnakamap.value;

import org.json.JSONObject;

/**
 * A stamp: "id" and "image".
 */
public class StampValue {

    private final String id;

    private final String image;

    public StampValue(JSONObject json) {
        // A missing id gives null, while a missing image gives an empty string.
        this.id = json.optString("id", null);
        this.image = json.optString("image", "");
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}

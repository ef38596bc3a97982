/*
 * Immutable ad read from a JSONObject once, in the constructor; the getters only return the stored
 * fields.
 */
package com.melvodor.lobi.libnakamap.value;

import org.json.JSONObject;

/**
 * An ad: "id", "title", "description", "icon_url", "image_url", "store_url", "tracking_code".
 */
public class AdValue {

    private final String id;

    private final String title;

    private final String description;

    private final String iconUrl;

    private final String imageUrl;

    private final String storeUrl;

    private final String trackingCode;

    public AdValue(JSONObject json) {
        // Only id falls back to null when its key is missing; the other fields fall back to an
        // empty string, so only getId can return null.
        this.id = json.optString("id", null);
        // optString turns a number into its text, so a value such as 42 is stored as "42".
        this.title = json.optString("title", "");
        this.description = json.optString("description", "");
        this.iconUrl = json.optString("icon_url", "");
        this.imageUrl = json.optString("image_url", "");
        this.storeUrl = json.optString("store_url", "");
        this.trackingCode = json.optString("tracking_code", "");
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getTrackingCode() {
        return trackingCode;
    }
}

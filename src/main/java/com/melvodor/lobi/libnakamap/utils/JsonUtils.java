/*
 * Null-tolerant reader of string members of a JSON object.
 */
package com.melvodor.lobi.libnakamap.utils;

import org.json.JSONObject;

/**
 * Reads a string member of a JSON object. parse, getString and optString are one operation: the
 * member's value, or fallback when the object is null or the member is missing or null.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static String getString(JSONObject json, String key, String fallback) {
        if (json == null || json.isNull(key)) {
            return fallback;
        }
        // optString turns a value that is not a string into text, so a number 5 comes back as "5".
        return json.optString(key, fallback);
    }

    public static String parse(JSONObject json, String key, String fallback) {
        return getString(json, key, fallback);
    }

    public static String optString(JSONObject json, String key, String fallback) {
        return getString(json, key, fallback);
    }
}

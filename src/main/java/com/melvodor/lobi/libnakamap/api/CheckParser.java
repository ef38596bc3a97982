/*
 * Singleton parser turning a JSON response into a CheckFlag, or null when the source is null or
 * holds an error key.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class CheckParser implements Parser<CheckFlag, JSONObject> {

    private static final CheckParser instance = new CheckParser();

    private CheckParser() {

    }

    public static CheckParser getInstance() {
        return instance;
    }

    @Override
    public CheckFlag parse(final JSONObject source) {
        if (source == null || source.has("error")) {
            return null;
        }

        // The "0" default makes a missing success key read as failure.
        final String success = source.optString("success", "0");
        return new CheckFlag("1".equals(success));
    }
}

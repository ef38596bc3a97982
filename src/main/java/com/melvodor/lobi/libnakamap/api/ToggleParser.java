/*
 * Singleton parser yielding a ToggleFlag: false for a null source, null for an error response,
 * otherwise success parsed.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class ToggleParser implements Parser<ToggleFlag, JSONObject> {

    private static final ToggleParser instance = new ToggleParser();

    private ToggleParser() {

    }

    public static ToggleParser getInstance() {
        return instance;
    }

    @Override
    public ToggleFlag parse(final JSONObject source) {
        // The null check must run before has, which cannot be called on null.
        if (source == null) {
            return new ToggleFlag(false);
        }
        if (source.has("error")) {
            return null;
        }

        final String success = source.optString("success", "0");

        return new ToggleFlag("1".equals(success));
    }
}

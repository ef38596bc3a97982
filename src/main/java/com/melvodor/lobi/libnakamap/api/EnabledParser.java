/*
 * Singleton parser that maps a JSON response to an EnabledFlag, or to null for a null source or an
 * error key.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class EnabledParser implements Parser<EnabledFlag, JSONObject> {

    private static final EnabledParser instance = new EnabledParser();

    private EnabledParser() {

    }

    public static EnabledParser getInstance() {
        return instance;
    }

    @Override
    public EnabledFlag parse(final JSONObject source) {
        if (source == null || source.has("error")) {
            return null;
        }

        // A success of "1" gives true; any other value or absence gives false.
        final String success = source.optString("success", "0");
        return new EnabledFlag("1".equals(success));
    }
}

/*
 * Singleton parser mapping a JSON response to an OkFlag, or to null for a null source or an error
 * key.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class OkParser implements Parser<OkFlag, JSONObject> {

    private static final OkParser instance = new OkParser();

    private OkParser() {

    }

    public static OkParser getInstance() {
        return instance;
    }

    @Override
    public OkFlag parse(final JSONObject source) {
        if (source == null || source.has("error")) {
            return null;
        }

        // Only "1" counts as success; absence defaults to "0".
        final String success = source.optString("success", "0");
        return new OkFlag("1".equals(success));
    }
}

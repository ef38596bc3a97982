/*
 * Singleton parser that turns a JSON response into an AckFlag, or into null when the response
 * carries an error key.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class AckParser implements Parser<AckFlag, JSONObject> {

    private static final AckParser instance = new AckParser();

    private AckParser() {

    }

    public static AckParser getInstance() {
        return instance;
    }

    @Override
    public AckFlag parse(final JSONObject source) {
        if (source.has("error")) {
            return null;
        } else {
            // Only the string "1" counts as success, and a missing key defaults to "0", giving
            // false.
            final String success = source.optString("success", "0");
            return new AckFlag("1".equals(success));
        }
    }
}

/*
 * Singleton parser producing a SuccessFlag: false for null input, null when an error key exists,
 * else the parsed success value.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class SuccessParser implements Parser<SuccessFlag, JSONObject> {

    private static final SuccessParser instance = new SuccessParser();

    private SuccessParser() {

    }

    public static SuccessParser getInstance() {
        return instance;
    }

    @Override
    public SuccessFlag parse(final JSONObject source) {
        if (source == null) {
            return new SuccessFlag(false);
        }
        if (source.has("error")) {
            return null;
        }

        // "1" maps to true; any other value, or absence, maps to false.
        final String success = source.optString("success", "0");

        return new SuccessFlag("1".equals(success));
    }

}

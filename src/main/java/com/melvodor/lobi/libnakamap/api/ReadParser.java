/*
 * Singleton parser producing a ReadFlag: false for null input, null when an error key exists, else
 * the parsed success value.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class ReadParser implements Parser<ReadFlag, JSONObject> {

    private static final ReadParser instance = new ReadParser();

    private ReadParser() {

    }

    public static ReadParser getInstance() {
        return instance;
    }

    @Override
    public ReadFlag parse(final JSONObject source) {
        // Checking null first keeps has from being called on a null source.
        if (source == null) {
            return new ReadFlag(false);
        }
        if (source.has("error")) {
            return null;
        }

        final String success = source.optString("success", "0");
        return new ReadFlag("1".equals(success));
    }
}

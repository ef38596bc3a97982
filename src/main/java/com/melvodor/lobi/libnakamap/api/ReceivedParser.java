/*
 * Singleton parser that maps a JSON response to a ReceivedFlag, or to null when the source is null
 * or has an error key.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class ReceivedParser implements Parser<ReceivedFlag, JSONObject> {

    private static final ReceivedParser instance = new ReceivedParser();

    private ReceivedParser() {

    }

    public static ReceivedParser getInstance() {
        return instance;
    }

    @Override
    public ReceivedFlag parse(final JSONObject source) {
        if (source == null || source.has("error")) {
            return null;
        } else {
            // A missing key reads as "0", so the flag is false.
            final String success = source.optString("success", "0");
            return new ReceivedFlag("1".equals(success));
        }
    }
}

/*
 * Singleton parser producing a StatusFlag: a false flag for null input, null for an error
 * response, else the success value.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class StatusParser implements Parser<StatusFlag, JSONObject> {

    private static final StatusParser instance = new StatusParser();

    private StatusParser() {

    }

    public static StatusParser getInstance() {
        return instance;
    }

    @Override
    public StatusFlag parse(final JSONObject source) {
        // Null input is reported as failure, not as an error, so callers still receive a flag.
        if (source == null) {
            return new StatusFlag(false);
        }
        if (source.has("error")) {
            return null;
        }

        final String success = source.optString("success", "0");

        return new StatusFlag("1".equals(success));
    }
}

/*
 * Singleton parser yielding a SubmitFlag: false for a null source, null when an error key is
 * present, otherwise success parsed.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class SubmitParser implements Parser<SubmitFlag, JSONObject> {

    private static final SubmitParser instance = new SubmitParser();

    private SubmitParser() {

    }

    public static SubmitParser getInstance() {
        return instance;
    }

    @Override
    public SubmitFlag parse(final JSONObject source) {
        if (source == null) {
            return new SubmitFlag(false);
        }
        if (source.has("error")) {
            return null;
        }

        // Success requires the string "1"; a missing key defaults to "0", giving false.
        final String success = source.optString("success", "0");
        return new SubmitFlag("1".equals(success));
    }
}

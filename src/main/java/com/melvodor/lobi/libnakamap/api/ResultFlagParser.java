/*
 * Singleton parser that maps a JSON response to a ResultFlag, returning null for a null source or
 * an error key.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class ResultFlagParser implements Parser<ResultFlag, JSONObject> {

    private static final ResultFlagParser instance = new ResultFlagParser();

    private ResultFlagParser() {

    }

    public static ResultFlagParser getInstance() {
        return instance;
    }

    @Override
    public ResultFlag parse(final JSONObject source) {
        if (source == null || source.has("error")) {
            return null;
        }

        // The success value must be exactly "1"; a missing key falls back to "0".
        final String success = source.optString("success", "0");

        return new ResultFlag("1".equals(success));
    }

}

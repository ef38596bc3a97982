/*
 * Singleton parser yielding a ValidFlag: false for a null source, null when an error key exists,
 * else the parsed success value.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class ValidParser implements Parser<ValidFlag, JSONObject> {

    private static final ValidParser instance = new ValidParser();

    private ValidParser() {

    }

    public static ValidParser getInstance() {
        return instance;
    }

    @Override
    public ValidFlag parse(final JSONObject source) {
        if (source == null) {
            return new ValidFlag(false);
        }
        if (source.has("error")) {
            return null;
        }

        // A missing success key defaults to "0", so the flag reads false.
        final String success = source.optString("success", "0");
        return new ValidFlag("1".equals(success));
    }
}

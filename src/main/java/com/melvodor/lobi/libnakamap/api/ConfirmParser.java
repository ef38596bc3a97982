/*
 * Singleton parser yielding a ConfirmFlag: false for a null source, null when an error key exists,
 * otherwise success parsed.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class ConfirmParser implements
        Parser<ConfirmFlag, JSONObject> {

    private static final ConfirmParser instance = new ConfirmParser();

    private ConfirmParser() {

    }

    public static ConfirmParser getInstance() {
        return instance;
    }

    @Override
    public ConfirmFlag parse(final JSONObject source) {
        // This null check must precede has, which would otherwise be called on null.
        if (source == null) {
            return new ConfirmFlag(false);
        }
        if (source.has("error")) {
            return null;
        }

        final String success = source.optString("success", "0");

        return new ConfirmFlag("1".equals(success));
    }
}

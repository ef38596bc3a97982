/*
 * Singleton parser yielding a ReplyFlag: false for a null source, null for an error response,
 * otherwise success parsed.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class ReplyParser implements Parser<ReplyFlag, JSONObject> {

    private static final ReplyParser instance = new ReplyParser();

    private ReplyParser() {

    }

    public static ReplyParser getInstance() {
        return instance;
    }

    @Override
    public ReplyFlag parse(final JSONObject source) {
        if (source == null) {
            return new ReplyFlag(false);
        }
        if (source.has("error")) {
            return null;
        }

        // "1" gives true; "0", "true" or absence gives false.
        final String success = source.optString("success", "0");

        return new ReplyFlag("1".equals(success));
    }
}

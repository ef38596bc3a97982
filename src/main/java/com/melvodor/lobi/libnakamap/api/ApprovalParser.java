/*
 * Singleton parser that maps a JSON response to an ApprovalFlag; a null source or an error key
 * returns null.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class ApprovalParser implements Parser<ApprovalFlag, JSONObject> {
    private static final ApprovalParser instance = new ApprovalParser();

    private ApprovalParser() {
    }

    public static ApprovalParser getInstance() {
        return instance;
    }

    @Override
    public ApprovalFlag parse(final JSONObject source) {
        if (source == null || source.has("error")) {
            return null;
        }
        // Success requires the exact string "1"; "0", "true" or an absent key all give false.
        final String success = source.optString("success", "0");
        return new ApprovalFlag("1".equals(success));
    }
}

/*
 * Singleton parser with three outcomes: a false CompletionFlag for null input, null for an error
 * response, otherwise the parsed success value.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class CompletionParser implements
        Parser<CompletionFlag, JSONObject> {

    private static final CompletionParser instance = new CompletionParser();

    private CompletionParser() {

    }

    public static CompletionParser getInstance() {
        return instance;
    }

    @Override
    public CompletionFlag parse(final JSONObject source) {
        // A null source counts as failure rather than error, so callers get a flag instead of
        // null.
        if (source == null) {
            return new CompletionFlag(false);
        }
        if (source.has("error")) {
            return null;
        }

        final String success = source.optString("success", "0");

        return new CompletionFlag("1".equals(success));
    }
}

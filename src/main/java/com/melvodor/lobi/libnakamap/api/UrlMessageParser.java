/*
 * Singleton parser that copies the url, title, message and long_message fields of a response into
 * a UrlMessage, or returns null for an error key.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class UrlMessageParser implements Parser<UrlMessage, JSONObject> {

    private static final UrlMessageParser instance = new UrlMessageParser();

    private UrlMessageParser() {

    }

    public static UrlMessageParser getInstance() {
        return instance;
    }

    @Override
    public UrlMessage parse(final JSONObject source) {
        if (source.has("error")) {
            return null;
        } else {
            // optString without a fallback yields an empty string for a missing key, so none of
            // the four fields is null when that key is absent.
            final String url = source.optString("url");
            final String title = source.optString("title");
            final String message = source.optString("message");
            final String longMessage = source.optString("long_message");
            return new UrlMessage(url, title, message, longMessage);
        }
    }
}

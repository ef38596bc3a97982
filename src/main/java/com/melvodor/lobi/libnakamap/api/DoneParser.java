/*
 * Singleton parser whose result depends only on the success key: if absent, null; if present, a
 * DoneFlag.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class DoneParser implements Parser<DoneFlag, JSONObject> {

    private static final DoneParser instance = new DoneParser();

    private DoneParser() {

    }

    public static DoneParser getInstance() {
        return instance;
    }

    @Override
    public DoneFlag parse(final JSONObject source) {
        // No error key is checked; only "1" yields true.
        return source.has("success") ? new DoneFlag("1".equals(source
                .optString("success"))) : null;
    }
}

/*
 * Singleton parser that extracts the "cover" field into a CoverInfo, returning null for a response
 * holding an error key.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.utils.JsonUtils;

import org.json.JSONObject;

public final class CoverParser implements Parser<CoverInfo, JSONObject> {

    private static final CoverParser instance = new CoverParser();

    private CoverParser() {

    }

    public static CoverParser getInstance() {
        return instance;
    }

    @Override
    public CoverInfo parse(final JSONObject source) {
        // source must be non-null, since has is called on it directly.
        if (source.has("error")) {
            return null;
        } else {
            // null is passed as JsonUtils.parse's fallback value.
            final String cover = JsonUtils.parse(source, "cover", null);
            return new CoverInfo(cover);
        }
    }
}

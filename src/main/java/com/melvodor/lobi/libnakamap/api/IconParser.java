/*
 * Singleton parser that reads the "icon" field into an IconInfo, returning null when the response
 * has an error key.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.utils.JsonUtils;

import org.json.JSONObject;

public final class IconParser implements Parser<IconInfo, JSONObject> {

    private static final IconParser instance = new IconParser();

    private IconParser() {

    }

    public static IconParser getInstance() {
        return instance;
    }

    @Override
    public IconInfo parse(final JSONObject source) {
        if (source.has("error")) {
            return null;
        } else {
            // JsonUtils.parse gets null as its fallback value for this key.
            final String icon = JsonUtils.parse(source, "icon", null);
            return new IconInfo(icon);
        }
    }
}

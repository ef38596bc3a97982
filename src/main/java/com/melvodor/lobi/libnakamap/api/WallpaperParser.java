/*
 * Singleton parser that reads the "wallpaper" field into a WallpaperInfo, or returns null for an
 * error response.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class WallpaperParser implements Parser<WallpaperInfo, JSONObject> {

    private static final WallpaperParser instance = new WallpaperParser();

    private WallpaperParser() {

    }

    public static WallpaperParser getInstance() {
        return instance;
    }

    @Override
    public WallpaperInfo parse(final JSONObject source) {
        if (source.has("error")) {
            return null;
        }
        // A missing key gives an empty string, never null.
        return new WallpaperInfo(source.optString("wallpaper", ""));
    }
}

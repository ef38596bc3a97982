/*
 * Immutable holder for one wallpaper string set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class WallpaperInfo {
    public final String wallpaper;

    public WallpaperInfo(final String wallpaper) {
        this.wallpaper = wallpaper;
    }
}

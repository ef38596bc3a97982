/*
 * Immutable holder for one icon string, which may be null.
 */
package com.melvodor.lobi.libnakamap.api;

public final class IconInfo {
    public final String icon;

    public IconInfo(final String icon) {
        this.icon = icon;
    }
}

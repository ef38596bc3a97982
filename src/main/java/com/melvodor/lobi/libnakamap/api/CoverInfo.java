/*
 * Immutable holder for one cover string, which may be null.
 */
package com.melvodor.lobi.libnakamap.api;

public final class CoverInfo {
    public final String cover;

    public CoverInfo(final String cover) {
        this.cover = cover;
    }
}

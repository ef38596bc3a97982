/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class LikeFlag {
    public final boolean success;

    public LikeFlag(final boolean success) {
        this.success = success;
    }
}

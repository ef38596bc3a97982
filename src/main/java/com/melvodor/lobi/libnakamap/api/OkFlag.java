/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class OkFlag {
    public final boolean success;

    public OkFlag(final boolean success) {
        this.success = success;
    }
}

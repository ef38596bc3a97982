/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class DoneFlag {
    public final boolean success;

    public DoneFlag(final boolean success) {
        this.success = success;
    }
}

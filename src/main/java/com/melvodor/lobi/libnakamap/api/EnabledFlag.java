/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class EnabledFlag {
    public final boolean success;

    public EnabledFlag(final boolean success) {
        this.success = success;
    }
}

/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class ToggleFlag {
    public final boolean success;

    public ToggleFlag(final boolean success) {
        this.success = success;
    }
}

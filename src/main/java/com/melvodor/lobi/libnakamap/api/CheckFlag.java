/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class CheckFlag {
    public final boolean success;

    public CheckFlag(final boolean success) {
        this.success = success;
    }
}

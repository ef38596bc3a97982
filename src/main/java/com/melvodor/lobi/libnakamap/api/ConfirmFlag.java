/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class ConfirmFlag {
    public final boolean success;

    public ConfirmFlag(final boolean success) {
        this.success = success;
    }
}

/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class ValidFlag {
    public final boolean success;

    public ValidFlag(final boolean success) {
        this.success = success;
    }
}

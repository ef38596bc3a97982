/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class ReadFlag {
    public final boolean success;

    public ReadFlag(final boolean success) {
        this.success = success;
    }
}

/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class StatusFlag {

    public final boolean success;

    public StatusFlag(final boolean success) {
        this.success = success;
    }
}

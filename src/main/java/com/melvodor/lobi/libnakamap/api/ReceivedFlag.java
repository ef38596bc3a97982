/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class ReceivedFlag {

    public final boolean success;

    public ReceivedFlag(final boolean success) {
        this.success = success;
    }
}

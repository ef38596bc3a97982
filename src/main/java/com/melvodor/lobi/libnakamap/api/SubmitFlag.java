/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class SubmitFlag {

    public final boolean success;

    public SubmitFlag(final boolean success) {
        this.success = success;
    }
}

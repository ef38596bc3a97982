/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class ResultFlag {
    public final boolean success;

    public ResultFlag(final boolean success) {
        this.success = success;
    }
}

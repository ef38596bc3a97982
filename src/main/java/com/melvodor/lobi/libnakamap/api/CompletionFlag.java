/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class CompletionFlag {
    public final boolean success;

    public CompletionFlag(final boolean success) {
        this.success = success;
    }
}

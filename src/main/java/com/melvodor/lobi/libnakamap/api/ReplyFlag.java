/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class ReplyFlag {
    public final boolean success;

    public ReplyFlag(final boolean success) {
        this.success = success;
    }
}

/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class ApprovalFlag {
    public final boolean success;

    public ApprovalFlag(final boolean success) {
        this.success = success;
    }
}

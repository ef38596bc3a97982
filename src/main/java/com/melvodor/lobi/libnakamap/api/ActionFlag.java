/*
 * Immutable holder for a single boolean success value set at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class ActionFlag {
    public final boolean success;

    public ActionFlag(final boolean success) {
        this.success = success;
    }
}

/*
 * Immutable holder for one boolean success result, fixed at construction.
 */
package com.melvodor.lobi.libnakamap.api;

public final class AckFlag {

    public final boolean success;

    public AckFlag(final boolean success) {
        this.success = success;
    }
}

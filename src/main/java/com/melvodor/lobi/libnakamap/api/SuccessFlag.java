/*
 * Value object for requests whose reply only says whether they worked; success is fixed when it is
 * built.
 */
package com.melvodor.lobi.libnakamap.api;

/**
 * Immutable result. SuccessParser sets success true only when the response's "success" field is
 * "1".
 */
public final class SuccessFlag {
    public final boolean success;

    public SuccessFlag(final boolean success) {
        this.success = success;
    }
}

/*
 * Holder for the success flag produced by BooleanResultParser.parseBoolean.
 */
package com.melvodor.lobi.libnakamap.api;

/**
 * boolean
 */
public final class BooleanResult {

    public final boolean success;

    public BooleanResult(final boolean success) {
        this.success = success;
    }
}

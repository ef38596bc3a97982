/*
 * Holder for the success flag that FlagValueParser reads from a response.
 */
package com.melvodor.lobi.libnakamap.api;

/**
 * フラッグのみのレスポンス。
 *
 */
public final class FlagValue {

    public final boolean success;

    public FlagValue(final boolean success) {
        this.success = success;
    }
}

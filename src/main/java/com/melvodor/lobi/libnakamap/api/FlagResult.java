/*
 * Holder for the success flag that FlagResultParser reads from a response.
 */
package com.melvodor.lobi.libnakamap.api;

/**
 * フラッグのみのレスポンス。
 *
 */
public final class FlagResult {

    public final boolean success;

    public FlagResult(final boolean success) {
        this.success = success;
    }
}

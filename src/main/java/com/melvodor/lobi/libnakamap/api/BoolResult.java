/*
 * Holder for the single success flag that BoolResultParser reads from a response.
 */
package com.melvodor.lobi.libnakamap.api;

/**
 * boolean成功レスポンス
 *
 */
public final class BoolResult {

    public final boolean success;

    public BoolResult(final boolean success) {
        this.success = success;
    }
}

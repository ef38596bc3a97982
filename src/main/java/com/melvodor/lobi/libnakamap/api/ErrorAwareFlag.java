/*
 * Holder for the success flag ErrorAwareFlagParser reads when no error is present.
 */
package com.melvodor.lobi.libnakamap.api;

/**
 * エラーがあるかもしれないフラッグレスポンス
 *
 */
public final class ErrorAwareFlag {

    public final boolean success;

    public ErrorAwareFlag(final boolean success) {
        this.success = success;
    }
}

/*
 * Holder for the success flag ErrorAwareBoolParser reads when no error is present.
 */
package com.melvodor.lobi.libnakamap.api;

/**
 * エラーがあるかもしれないboolレスポンス
 *
 */
public final class ErrorAwareBool {

    public final boolean success;

    public ErrorAwareBool(final boolean success) {
        this.success = success;
    }
}

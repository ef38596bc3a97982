/*
 * Holder for the server success flag; the flag is set once in the constructor and never changes.
 */
package com.melvodor.lobi.libnakamap.api;

/**
 * サーバの処理成功依存のレスポンス
 *
 */
public final class SuccessResult {

    /**
     * サーバの処理が成功したかどうか
     */
    public final boolean success;

    /**
     * コンストラクタ
     *
     * @param success サーバの処理が成功したかどうか
     */
    public SuccessResult(final boolean success) {
        this.success = success;
    }
}

/*
 * Holder pairing the bind token with the error strings that BindResultParser collects from a bind
 * response.
 */
package com.melvodor.lobi.libnakamap.api;

import java.util.List;

/**
 * ユーザー結合の結果
 */
public final class BindResult {

    public final String bindToken;

    public final List errors;

    public BindResult(final String bindToken, final List errors) {
        this.bindToken = bindToken;
        this.errors = errors;
    }
}

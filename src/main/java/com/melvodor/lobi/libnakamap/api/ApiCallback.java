/*
 * Takes a context and passes it to ProgressResponseCallback; it adds no members of its own.
 */
package com.melvodor.lobi.libnakamap.api;

import android.content.Context;

/**
 * The usual request callback; all its logic is in BaseResponseCallback.
 */
public abstract class ApiCallback<T> extends ProgressResponseCallback<T> {

    public ApiCallback(Context context) {
        super(context);
    }
}

/*
 * A subclass of ApiCallback whose constructor only passes the context up.
 */
package com.melvodor.lobi.libnakamap.api;

import android.content.Context;

/**
 * Another name of the request callback; all its logic is in BaseResponseCallback. The context may
 * be null.
 */
public abstract class ContextCallback<T> extends ApiCallback<T> {

    public ContextCallback(Context context) {
        super(context);
    }
}

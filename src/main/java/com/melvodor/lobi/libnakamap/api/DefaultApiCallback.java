/*
 * A subclass of ApiCallback whose constructor only passes the context up; it adds no members.
 */
package com.melvodor.lobi.libnakamap.api;

import android.content.Context;

/**
 * Another name of the request callback; all its logic is in BaseResponseCallback.
 */
public abstract class DefaultApiCallback<T> extends ApiCallback<T> {

    public DefaultApiCallback(Context context) {
        super(context);
    }
}

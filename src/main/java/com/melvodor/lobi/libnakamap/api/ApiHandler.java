/*
 * A subclass of ApiCallback that only passes the context up; it adds no members.
 */
package com.melvodor.lobi.libnakamap.api;

import android.content.Context;

/**
 * Another name of the request callback; all its logic is in BaseResponseCallback.
 */
public abstract class ApiHandler<T> extends ApiCallback<T> {

    public ApiHandler(Context context) {
        super(context);
    }
}

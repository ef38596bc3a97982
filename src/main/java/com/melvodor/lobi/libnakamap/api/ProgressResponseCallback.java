package com.melvodor.lobi.libnakamap.api;

import android.content.Context;

/**
 * The callback that shows a progress dialog while its request runs; all its logic is in
 * BaseResponseCallback.
 */
public abstract class ProgressResponseCallback<T> extends BaseResponseCallback<T> {

    public ProgressResponseCallback(Context context) {
        super(context);
    }
}

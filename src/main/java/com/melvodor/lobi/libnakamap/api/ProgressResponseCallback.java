/*
 * A thin subclass of BaseResponseCallback whose only change is to make setProgress public, so
 * callers can hand over the dialog; construction and all answer handling stay in the base class.
 */
package com.melvodor.lobi.libnakamap.api;

import android.content.Context;

import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;

/**
 * The callback that shows a progress dialog while its request runs; all its logic is in
 * BaseResponseCallback.
 */
public abstract class ProgressResponseCallback<T> extends BaseResponseCallback<T> {

    public ProgressResponseCallback(Context context) {
        super(context);
    }

    /**
     * The dialog to close when the answer comes.
     */
    public void setProgress(LobiProgressDialog progress) {
        super.setProgress(progress);
    }
}

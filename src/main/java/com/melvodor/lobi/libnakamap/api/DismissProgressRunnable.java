/*
 * Dismisses the callback's progress and nulls the field, so later onResponse calls post nothing
 * more.
 */
package com.melvodor.lobi.libnakamap.api;

class DismissProgressRunnable implements Runnable {
    final BaseResponseCallback callback;

    DismissProgressRunnable(BaseResponseCallback responseCallback) {
        callback = responseCallback;
    }

    @Override
    public void run() {
        callback.mProgress.dismiss();
        callback.mProgress = null;
    }
}

/*
 * Shows the UI reaction to a request that threw instead of replying. It closes the callback's
 * progress dialog and, when there is a context, shows a short connection toast.
 */
package com.melvodor.lobi.libnakamap.api;

import android.widget.Toast;

import com.melvodor.lobi.sdk.R;

/**
 * The UI reaction to a request that failed without a reply (no network, broken body): the
 * progress dialog closes and a "no connection" toast shows when the callback has a context.
 */
class ExceptionErrorRunnable implements Runnable {
    final BaseResponseCallback callback;

    ExceptionErrorRunnable(BaseResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.mProgress != null) {
            callback.mProgress.dismiss();
            // Clearing the field keeps any later runnable on the same callback from dismissing the
            // dialog again.
            callback.mProgress = null;
        }
        if (callback.getContext() != null) {
            Toast.makeText(callback.getContext(), R.string.lobi_not_connection, Toast.LENGTH_SHORT).show();
        }
    }
}

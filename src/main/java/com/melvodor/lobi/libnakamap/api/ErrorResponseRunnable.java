/*
 * Shows an API error reply on the UI thread once the poster hands it over. It reads the callback's
 * progress dialog and context, and ends the dialog so it cannot linger after the failure.
 */
package com.melvodor.lobi.libnakamap.api;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows an API error reply on the UI thread: the progress dialog closes and the server's message,
 * if any, is shown as a toast when the callback has a context.
 */
class ErrorResponseRunnable implements Runnable {
    final BaseResponseCallback callback;
    final int statusCode;
    final StringBuilder message;

    ErrorResponseRunnable(BaseResponseCallback callback, int statusCode, StringBuilder message) {
        this.callback = callback;
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public void run() {
        if (callback.mProgress != null) {
            callback.mProgress.dismiss();
            // The field is cleared so a later runnable on the same callback does not dismiss the
            // dialog a second time.
            callback.mProgress = null;
        }
        // A null or zero-length message shows no toast, so a reply without text only closes the
        // dialog.
        if (callback.getContext() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(callback.getContext(), message.toString(), Toast.LENGTH_LONG).show();
        }
    }
}

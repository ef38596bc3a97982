/*
 * Runnable posted by ReportCallback.showToast. It shows a short toast with the given message,
 * using the context of the ReportMenu behind that callback.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final ReportCallback owner;
    final String message;

    ToastRunnable(ReportCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.context, message, Toast.LENGTH_SHORT).show();
    }
}

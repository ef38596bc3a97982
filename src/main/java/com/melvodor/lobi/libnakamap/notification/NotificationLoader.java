/*
 * API callback for notification requests that passes each response to its popup window on the UI
 * thread and logs thrown errors.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.NotificationList;
import com.melvodor.lobi.libnakamap.utils.Logger;

/* package */class NotificationLoader extends ApiCallback {
    final NotificationPopupWindow owner;

    /* package */NotificationLoader(NotificationPopupWindow owner,
            Context context) {
        super(context);
        this.owner = owner;
    }

    public void displayResult(NotificationList result) {
        // The adapter update runs inside the task, which runOnUiThread schedules.
        runOnUiThread(new DeliverNotificationsTask(this, result));
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
    }

    @Override
    public void onError(Throwable e) {
        // A thrown error is only logged under the popup's class name; nothing is shown in the
        // list.
        Logger.e(NotificationPopupWindow.class.getSimpleName(),
                "OnGetNotifications", e);
    }

    @Override
    public void onResponse(Object o) {
        // Expects a NotificationList; any other type throws ClassCastException.
        displayResult((NotificationList) o);
    }
}

/*
 * Runnable that hands a loaded notification list to the popup window owning the loader;
 * NotificationLoader queues it on the UI thread.
 */
package com.melvodor.lobi.libnakamap.notification;

import com.melvodor.lobi.libnakamap.api.NotificationList;

/* package */class DeliverNotificationsTask implements Runnable {
    final NotificationLoader loader;
    final NotificationList result;

    /* package */DeliverNotificationsTask(NotificationLoader loader,
            NotificationList result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public void run() {
        // Goes through the loader to reach its popup, which updates the adapter.
        this.loader.owner.showNotifications(result.notifications);
    }
}

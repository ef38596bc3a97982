/*
 * Lazily creates one shared instance and holds a polling flag that stopPolling clears.
 */
package com.melvodor.lobi.sdk.service.chat;

import android.content.Context;

/**
 * The one watcher of group events in the app. The group list stops it whenever it comes to the
 * front.
 */
public final class GroupEventManager {

    private static GroupEventManager manager;

    private boolean polling;

    private GroupEventManager() {
    }

    /**
     * The context is ignored; synchronizing on the class makes two first calls on different
     * threads share one instance.
     */
    public static synchronized GroupEventManager getManager(final Context context) {
        if (manager == null) {
            manager = new GroupEventManager();
        }
        return manager;
    }

    /**
     * Only clears the flag; the shown code never sets it to true.
     */
    public synchronized void stopPolling() {
        polling = false;
    }
}

/*
 * Single access point to the app-local broadcast manager, so every SDK component sends and
 * receives on the same instance for the application.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

/**
 * The SDK's broadcasts stay inside the app: this is the support library's LocalBroadcastManager.
 */
public final class BroadcastHelper {

    private BroadcastHelper() {
    }

    public static LocalBroadcastManager getInstance(final Context context) {
        return LocalBroadcastManager.getInstance(context);
    }
}

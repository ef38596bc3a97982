/*
 * Opens a Uri with an ACTION_VIEW intent when some activity can handle it, and only logs a warning
 * otherwise.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a screen's data Uri on to whatever handles it (an app link, a web page).
 */
public final class UriRouter {

    private UriRouter() {
    }

    public static void route(Activity activity, Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Without this check, startActivity would throw ActivityNotFoundException when nothing
        // resolves the intent.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Logger.warn("[router]", "nothing handles " + uri);
        }
    }
}

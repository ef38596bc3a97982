/*
 * Answers whether the device has a usable network by scanning each network the ConnectivityManager
 * reports.
 */
package com.melvodor.lobi.libnakamap.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /**
     * Returns whether any network is connected and available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conn = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the connectivity service nothing can be checked, so the answer is false.
        if (conn == null) {
            return false;
        }

        for (NetworkInfo info : conn.getAllNetworkInfo()) {
            // A network counts only if it is both connected and available; an empty list gives
            // false.
            if (info.isConnected() && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }
}

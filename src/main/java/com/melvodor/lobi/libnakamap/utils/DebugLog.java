/*
 * Static wrappers that send debug and error messages straight to the Android log under the given
 * tag.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.util.Log;

public final class DebugLog {

    private DebugLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

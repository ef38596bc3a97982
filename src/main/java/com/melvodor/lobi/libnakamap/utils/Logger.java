/*
 * Static facade over android.util.Log, with several aliases for each level.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.util.Log;

/**
 * The SDK's log, written to the Android log under the caller's tag. The short names (v, d, i, e)
 * are the same levels as the long ones.
 */
public final class Logger {

    private Logger() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * debug and log both write at debug level, as d does.
     */
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * info is the same as i; warn has no short form here.
     */
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Log.e appends the throwable's stack trace to the message.
     */
    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /**
     * error is the same as e without a throwable.
     */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}

/*
 * Delivers the public chat's ad page address to a PublicChatCallback: request posts a task to the
 * main looper, and that task formats the address from a page and a platform value and passes it to
 * onPageUrl.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melvodor.lobi.libnakamap.components.PublicChatCallback;

/**
 * Gives the public chat's ad page to its component once the component is built, on the UI
 * thread.
 */
public final class PublicChatHelper {

    private PublicChatHelper() {
    }

    /**
     * Returns at once; the callback runs later on the UI thread, after the work already queued
     * there.
     */
    public static void request(Context context, final PublicChatCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPageUrl(String.format("https://ads.example/ad/other/sdk?page=%s&platform=%s",
                        "android_public_chat", "android-sdk"));
            }
        });
    }
}

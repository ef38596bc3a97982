package com.melvodor.lobi.sdk.utils;

import android.app.Activity;

import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;

/**
 * What the SDK's screens do differently from the chat app they come from: a back button that
 * returns to the game, and the time the user last looked at the group list.
 */
public final class SDKBridge {

    private SDKBridge() {
    }

    /**
     * The action bar's back button leaves the SDK's screen for the game below it.
     */
    public static void setBackButtonForSDK(final Activity activity, final ActionBar actionBar) {
        final ActionBarContent content = (ActionBarContent) actionBar.getContent();
        content.setOnBackButtonClickListener(new SdkBackClickListener(activity));
    }

    public static void onGroupListActivityDestroy() {
        PrefStore.put("LAST_SEEN_AT", Long.valueOf(System.currentTimeMillis()));
    }

    public static void updateLastSeenAt() {
        PrefStore.put("LAST_SEEN_AT", Long.valueOf(System.currentTimeMillis()));
    }
}

/*
 * Runs search requests on the given looper and logs how long has passed since the previous
 * message. Only SEARCH_PUBLIC_GROUPS messages act: their obj, the query text, goes to
 * searchPublicGroups.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melvodor.lobi.libnakamap.utils.Logger;

class SearchHandler extends Handler {

    /**
     * Set at construction, so the first logged diff is the time since the handler was created.
     */
    private long lastTime = System.currentTimeMillis();

    final SearchCommunityActivity activity;

    SearchHandler(SearchCommunityActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        final long now = System.currentTimeMillis();
        Logger.debug("[search]", "diff: " + (now - lastTime) + " ms");

        lastTime = now;
        // Messages other than SEARCH_PUBLIC_GROUPS are logged but otherwise ignored.
        switch (msg.what) {
            // delayed search request posted by SearchTextWatcher
            case SearchCommunityActivity.SEARCH_PUBLIC_GROUPS:
                activity.searchPublicGroups((String) msg.obj);
                break;
        }

    }

}

/*
 * Runs the blocking public-groups request on a worker thread and posts the outcome, real or empty,
 * to the fragment's UI thread through ShowPublicGroupsRunnable.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.app.Activity;

import com.melvodor.lobi.libnakamap.api.ApiException;
import com.melvodor.lobi.libnakamap.api.ApiRequests;
import com.melvodor.lobi.libnakamap.api.PublicEntryList;
import com.melvodor.lobi.libnakamap.utils.Logger;

import java.util.ArrayList;
import java.util.Map;

/**
 * Fetches the public groups off the UI thread and hands them to the public tab; a failed request
 * shows an empty list.
 */
class PublicGroupsFetchTask implements Runnable {

    final PublicGroupListFragment fragment;

    final Map params;

    PublicGroupsFetchTask(PublicGroupListFragment fragment, Map params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void run() {
        PublicEntryList result;
        try {
            result = ApiRequests.getPublicGroups(params);
        } catch (ApiException e) {
            Logger.warn("[public groups]", "fetch failed: " + e);
            result = new PublicEntryList(new ArrayList());
        }
        // getActivity is null once the fragment is detached; the result is then dropped rather
        // than posted.
        final Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShowPublicGroupsRunnable(fragment, result));
        }
    }
}

/*
 * Carries one fetched public-groups result to the UI thread, where run hands it to
 * PublicGroupListFragment.showGroups; it does no work of its own.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import com.melvodor.lobi.libnakamap.api.PublicEntryList;

class ShowPublicGroupsRunnable implements Runnable {
    final PublicGroupListFragment fragment;
    final PublicEntryList result;

    ShowPublicGroupsRunnable(PublicGroupListFragment fragment, PublicEntryList result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        this.fragment.showGroups(this.result);
    }
}

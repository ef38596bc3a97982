package com.melvodor.lobi.sdk.chat.activity.community;

import com.melvodor.lobi.libnakamap.api.GroupDetailList;

class SearchResultRunnable implements Runnable {

    final SearchResultCallback owner;
    final GroupDetailList result;

    SearchResultRunnable(SearchResultCallback owner, GroupDetailList result) {
        this.owner = owner;
        this.result = result;
    }

    /**
     * Replaces the current rows with the results of the latest search.
     */
    @Override
    public void run() {
        owner.activity.mAdapter.setItems(result.groups);
    }

}

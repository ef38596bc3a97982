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
     * Appends to the current rows rather than replacing them; the adapter skips groups whose uid
     * is already listed.
     */
    @Override
    public void run() {
        owner.activity.mAdapter.addItems(result.groups);
    }

}

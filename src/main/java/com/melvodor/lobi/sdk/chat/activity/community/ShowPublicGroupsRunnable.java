package com.melvodor.lobi.sdk.chat.activity.community;

import com.melvodor.lobi.libnakamap.api.PublicCategoryResult;

class ShowPublicGroupsRunnable implements Runnable {
    final PublicGroupListFragment fragment;
    final PublicCategoryResult result;

    ShowPublicGroupsRunnable(PublicGroupListFragment fragment, PublicCategoryResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        this.fragment.showGroups(this.result);
    }
}

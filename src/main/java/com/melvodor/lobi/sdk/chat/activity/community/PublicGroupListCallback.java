package com.melvodor.lobi.sdk.chat.activity.community;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.PublicCategoryResult;

class PublicGroupListCallback extends ApiCallback {
    final PublicGroupListFragment fragment;

    PublicGroupListCallback(PublicGroupListFragment fragment) {
        super(fragment.context);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        runOnUiThread(new ShowPublicGroupsRunnable(this.fragment, (PublicCategoryResult) response));
    }
}

/*
 * Run on the UI thread by FooterCallback: hides the loading footer first, then appends the page's
 * category items to the fragment's adapter, which notifies the list once.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import com.melvodor.lobi.libnakamap.api.PublicCategoryResult;

class PageResponseRunnable implements Runnable {
    final FooterCallback owner;
    final PublicCategoryResult response;

    PageResponseRunnable(FooterCallback owner, PublicCategoryResult response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.hideFooter();
        owner.fragment.mAdapter.addItems(response.category.getItems());
    }

}

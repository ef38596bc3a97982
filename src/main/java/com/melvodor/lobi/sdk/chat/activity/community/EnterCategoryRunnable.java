/*
 * Carries a fetched category result so that, when run, the owning callback's activity enters that
 * category, passing true where CategoryListItemClickListener passes false.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import com.melvodor.lobi.libnakamap.api.PublicCategoryResult;

class EnterCategoryRunnable implements Runnable {

    final CategoryTreeCallback owner;

    final PublicCategoryResult response;

    EnterCategoryRunnable(CategoryTreeCallback owner, PublicCategoryResult response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.mActivity.enterCategory(response.category, true);
    }

}

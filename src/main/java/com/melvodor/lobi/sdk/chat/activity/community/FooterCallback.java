/*
 * Receives page results for the category list's footer and moves all handling onto the UI thread.
 * A page response becomes a PageResponseRunnable that hides the footer and appends rows, and each
 * error form posts its own runnable. hideFooter collapses the footer to height 1, the marker
 * LoadMoreScrollListener checks before restoring the saved height.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.PublicCategoryResult;

class FooterCallback extends ApiCallback {

    final CategoryFragment fragment;

    FooterCallback(CategoryFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        showPage((PublicCategoryResult) response);
    }

    @Override
    public void onError(Throwable e) {
        runOnUiThread(new ThrowableErrorRunnable(this));
    }

    @Override
    public void onError(int status, String message) {
        runOnUiThread(new StatusErrorRunnable(this));
    }

    public void showPage(PublicCategoryResult response) {
        runOnUiThread(new PageResponseRunnable(this, response));
    }


    void hideFooter() {
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) fragment.mFooterView.getLayoutParams();
        // A footer that has not been laid out yet has no params, so fresh match-parent,
        // wrap-content params are made for it.
        if (params == null){
            params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT);
        }
        fragment.mFooterView.setVisibility(View.GONE);
        params.height = 1;
        fragment.mFooterView.setLayoutParams(params);

    }

}

package com.melvodor.lobi.sdk.chat.activity.community;

import android.view.View;
import android.widget.AbsListView;

import com.melvodor.lobi.libnakamap.utils.Logger;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final CategoryFragment fragment;

    LoadMoreScrollListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Reacts only when the last item is visible.
        if (firstVisibleItem + visibleItemCount != totalItemCount) {
            return;
        }

        // mScrolled allows one request per scroll gesture: it is cleared below and set again only by
        // a non-idle scroll state.
        if (!fragment.mScrolled) {
            return;
        }

        if (fragment.mCategory != null) {
            // loadPage returns false once the last page is reached, and the footer then stays
            // hidden.
            if (!fragment.mLoader.loadPage(fragment.mCategory.getId())) {
                return;
            }
        }

        final AbsListView.LayoutParams params = (AbsListView.LayoutParams) fragment.mFooterView.getLayoutParams();

        if (params != null) {
            // Height 1 marks a footer collapsed by hideFooter. mFooterHeight holds the real height saved
            // on the first expanded pass.
            if (params.height == 1) {
                params.height = fragment.mFooterHeight;
                fragment.mFooterView.setLayoutParams(params);
            } else {
                fragment.mFooterHeight = params.height;
                Logger.debug("[community]", "footer parent: " + fragment.mFooterView.getParent());
            }
        }

        fragment.mScrolled = false;
        fragment.mFooterView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Once true, mScrolled stays true until onScroll clears it. It turns true only on a non-idle
        // state, when the user actually scrolls.
        fragment.mScrolled = fragment.mScrolled ? fragment.mScrolled : scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    }

}

package com.melvodor.lobi.sdk.chat.activity.community;

import android.view.View;
import android.widget.AbsListView;

import com.melvodor.lobi.libnakamap.utils.Logger2;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    final CategoryFragment holder;

    LoadMoreScrollListener(CategoryFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Reacts only when the last item is visible.
        if (firstVisibleItem + visibleItemCount != totalItemCount) {
            return;
        }

        // mLoaded allows one request per scroll gesture: it is cleared below and set again only by
        // a non-idle scroll state.
        if (!holder.mLoaded) {
            return;
        }

        if (holder.mCategory != null) {
            // loadPage returns false once the last page is reached, and the footer then stays
            // hidden.
            if (!holder.mLoader.loadPage(holder.mCategory.getId())) {
                return;
            }
        }

        final AbsListView.LayoutParams params = (AbsListView.LayoutParams) holder.mFooterView.getLayoutParams();

        if (params != null) {
            // Height 1 marks a footer collapsed by hideFooter. mIndex holds the real height saved
            // on the first expanded pass.
            if (params.height == 1) {
                params.height = holder.mIndex;
                holder.mFooterView.setLayoutParams(params);
            } else {
                holder.mIndex = params.height;
                Logger2.debug("[community]", "footer parent: " + holder.mFooterView.getParent());
            }
        }

        holder.mLoaded = false;
        holder.mFooterView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Once true, mLoaded stays true until onScroll clears it. It turns true only on a non-idle
        // state, when the user actually scrolls.
        holder.mLoaded = holder.mLoaded ? holder.mLoaded : scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    }

}

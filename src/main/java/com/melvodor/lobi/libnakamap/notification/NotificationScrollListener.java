/*
 * Watches the notification list's scrolling and, when the last row (the footer) becomes visible,
 * asks the owner's pager for the next page. It shows the footer while a load starts and collapses
 * it to one pixel high when no load starts. It reads the adapter, footer and pager through the
 * owning NotificationPopupWindow and stores the footer's real height there.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.view.View;
import android.widget.AbsListView;

import com.melvodor.lobi.libnakamap.utils.Logger;

/* package */class NotificationScrollListener implements AbsListView.OnScrollListener {
    final NotificationPopupWindow owner;

    /* package */NotificationScrollListener(NotificationPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        NotificationAdapter adapter = (NotificationAdapter) this.owner.adapterRef
                .get();
        View footerView = (View) this.owner.footerRef.get();
        // Either weak reference may have been cleared; then nothing is done.
        if ((adapter == null) || (footerView == null)) {
            return;
        }
        // The footer counts in totalItemCount, so e.g. first 20, visible 10 and total 30 means the
        // footer row is on screen.
        int position = firstVisibleItem + visibleItemCount;
        Logger.d("lobi-sdk", "[pagerLoader] position: " + position);
        Logger.d("lobi-sdk", "[pagerLoader] firstVisibleItem: "
                + firstVisibleItem);
        Logger.d("lobi-sdk", "[pagerLoader] visibleItemCount: "
                + visibleItemCount);
        if (position == totalItemCount) {
            android.widget.AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) footerView
                    .getLayoutParams();
            // Height 1 marks a footer collapsed by an earlier failed load; it gets the saved
            // height back, otherwise the current height is saved.
            if (layoutParams.height == 1) {
                layoutParams.height = this.owner.footerHeight;
                footerView.setLayoutParams(layoutParams);
            } else {
                this.owner.footerHeight = layoutParams.height;
            }
            int count = adapter.getCount();
            boolean isLoading = this.owner.pager.isLoading();
            Logger.d("lobi-sdk", "[pagerLoader] isLoading: " + isLoading);
            // No load starts with an empty adapter or while one is running; the first page comes
            // from the popup's constructor.
            if ((count <= 0) || (isLoading)) {
                return;
            }
            if (this.owner.pager.loadNextPage()) {
                footerView.setVisibility(View.VISIBLE);
            } else {
                Logger.d("lobi-sdk", "[pagerLoader] didn't load!");
                footerView.setVisibility(View.GONE);
                // Height 1 rather than 0 keeps the marker tested above.
                layoutParams.height = 1;
                footerView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}

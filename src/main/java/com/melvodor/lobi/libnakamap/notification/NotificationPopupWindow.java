/*
 * Popup that shows a paged list of notifications. Its constructor wires a NotificationLoader that
 * posts results back to showNotifications on the UI thread, a NotificationPagerLoader that
 * requests pages, and a NotificationScrollListener that asks for more pages at the list's end. It
 * then inflates the layout, adds a loading footer and starts the first page load. The adapter and
 * footer are held through weak references, which the scroll listener and showNotifications read,
 * each skipping its work once a reference is cleared.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.PagerLoader;
import com.melvodor.lobi.libnakamap.utils.CollectionUtils;
import com.melvodor.lobi.libnakamap.utils.Logger;
import com.melvodor.lobi.libnakamap.utils.ViewUtils;
import com.melvodor.lobi.libnakamap.value.NotificationValue;
import com.melvodor.lobi.sdk.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NotificationPopupWindow extends PopupWindow {
    /**
     * Static, so shared by every popup in the process; notifications whose ids are listed here
     * have their items emptied in showNotifications.
     */
    static ArrayList displayedIds = new ArrayList();

    /* package */WeakReference adapterRef;
    private ListView listView;
    final PagerLoader pager;
    /* package */int footerHeight;
    /* package */WeakReference footerRef;
    private Context context;
    private final ApiCallback loader;
    private final AbsListView.OnScrollListener scrollListener;

    public NotificationPopupWindow(Context context) {
        super(context);
        // The loader and pager must exist before loadNextPage runs at the end of the constructor.
        this.loader = new NotificationLoader(this, context);
        this.pager = new NotificationPagerLoader(this, this.loader);
        this.scrollListener = new NotificationScrollListener(this);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.lobi_notifications_activity,
                null);
        this.listView = ((ListView) view
                .findViewById(R.id.lobi_notification_list));
        ViewUtils.applyDefaults(this.listView);
        NotificationAdapter adapter = new NotificationAdapter(context);
        this.adapterRef = new WeakReference(adapter);
        View settingsButton = view
                .findViewById(R.id.lobi_notification_settings_button);
        // The settings button from the layout is hidden in this popup.
        settingsButton.setVisibility(View.GONE);
        View footerView = inflater.inflate(
                R.layout.lobi_loading_footer, null);
        this.footerRef = new WeakReference(footerView);
        // The footer is added before setAdapter, which older ListView versions need for the footer
        // to appear.
        this.listView.addFooterView(footerView);
        this.listView.setAdapter(adapter);
        this.listView.setOnScrollListener(this.scrollListener);
        setContentView(view);
        setFocusable(true);
        // A background drawable lets outside touches and Back dismiss the popup on older
        // platforms.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The first request starts as soon as the window is built, before it is shown.
        this.pager.loadNextPage();
    }

    /* package */final void showNotifications(
            List<NotificationValue> notifications) {
        // Sorts the caller's list in place before the duplicate check.
        CollectionUtils.sort(notifications);
        for (NotificationValue notification : notifications) {
            // Already displayed notifications stay in the list but lose their items, so they reach
            // the adapter empty.
            if ((displayedIds != null)
                    && (displayedIds.contains(notification.getId()))) {
                List itemList = notification.getItems();
                itemList.clear();
                Logger.e("[notification]",
                        "already displayed: id "
                                + notification.getId());
            }
        }
        NotificationAdapter adapter = (NotificationAdapter) this.adapterRef
                .get();
        // If the adapter has been garbage-collected, the results are dropped.
        if (adapter != null) {
            adapter.setNotifications(notifications);
        }
    }
}

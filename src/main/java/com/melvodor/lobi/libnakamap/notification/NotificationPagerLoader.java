/*
 * Pages through notifications for the popup window. Each load requests 30 items with the session
 * token and, once a cursor exists, an older_than value taken from the last notification of the
 * previous result. A response with no notifications clears hasMore, after which shouldLoadNext
 * reports false. hasMore and the cursor are read and written under the base class's mLock.
 */
package com.melvodor.lobi.libnakamap.notification;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.NotificationList;
import com.melvodor.lobi.libnakamap.api.PagerLoader;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.Logger;
import com.melvodor.lobi.libnakamap.value.NotificationValue;

import java.util.HashMap;
import java.util.Map;

/* package */class NotificationPagerLoader extends PagerLoader {
    /**
     * Starts true so shouldLoadNext allows the first request.
     */
    private boolean hasMore = true;
    final NotificationPopupWindow owner;

    /* package */NotificationPagerLoader(NotificationPopupWindow owner,
            ApiCallback loader) {
        super(loader);
        this.owner = owner;
    }

    protected String extractNextCursor(NotificationList result) {
        int count = result.notifications.size();
        // The cursor is the id of the last element as received, e.g. ids a, b, c give c; an empty
        // page gives null.
        if (count > 0) {
            NotificationValue n = (NotificationValue) result.notifications
                    .get(count - 1);
            Logger.d("lobi-sdk",
                    "[pagerLoader] getNextCursor: " + n.getId());
            return n.getId();
        }
        return null;
    }

    protected void updateHasMore(NotificationList result) {
        Logger.d("lobi-sdk", "[pagerLoader] onResponse ");
        synchronized (mLock) {
            // Any non-empty page keeps paging on, even one shorter than the 30 requested, so the
            // end is only found by a further empty response.
            hasMore = result.notifications.size() > 0;
        }
        super.onResponse(result);
    }

    @Override
    protected String getNextCursor(Object result) {
        return this.extractNextCursor((NotificationList) result);
    }

    @Override
    protected void load() {
        Logger.d("lobi-sdk", "[pagerLoader] load");
        Map params = new HashMap();
        params.put("token", Session.getInstance().getToken());
        params.put("count", "30");
        synchronized (mLock) {
            // mNextCursor is read under mLock, the same lock that guards hasMore.
            if (mNextCursor != null) {
                params.put("older_than", mNextCursor);
            }
        }
        ApiClient.getNotifications(params, this.getApiCallback());
    }

    @Override
    protected void onResponse(Object result) {
        // Records whether more pages remain before passing the result on to the base class.
        this.updateHasMore((NotificationList) result);
    }

    @Override
    protected boolean shouldLoadNext() {
        boolean should;
        synchronized (mLock) {
            Logger.d("lobi-sdk", "[pagerLoader] shouldLoadNext: "
                    + this.hasMore);
            should = this.hasMore;
        }
        return should;
    }
}

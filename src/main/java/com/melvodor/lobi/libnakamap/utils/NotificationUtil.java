/*
 * Keeps an action bar's notification badge in step with the server. loadNotifications fetches up
 * to 30 notifications, counts those newer than the last-seen time in PrefStore and records the
 * newest time in sNewest. A tap on the button writes sNewest as the new last-seen time, clears the
 * badge and opens the popup. The click stores whatever sNewest the last finished load left.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.BaseResponseCallback;
import com.melvodor.lobi.libnakamap.api.NotificationList;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.NotificationActionBarButton;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.notification.NotificationPopupWindow;
import com.melvodor.lobi.libnakamap.value.NotificationValue;

import java.util.HashMap;
import java.util.Map;

/**
 * The notification button of an action bar. Its badge counts the notifications newer than the
 * newest one seen when the popup was last opened; a tap opens the notifications popup under it.
 */
public final class NotificationUtil {

    /**
     * PrefStore key that holds the last-seen time as a Long.
     */
    static final String LAST_SEEN_KEY = "NOTIFICATION_LAST_SEEN_AT";

    /**
     * Time of the newest notification the last load found.
     */
    static long sNewest;

    private NotificationUtil() {
    }

    public static NotificationActionBarButton addNotificationButton(final Context context,
            final ActionBar actionBar) {
        final NotificationActionBarButton button = new NotificationActionBarButton(context);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Marks everything up to the newest loaded time as seen before showing the popup,
                // so the next load counts only notifications that arrive later.
                PrefStore.put(LAST_SEEN_KEY, sNewest);
                button.reset();
                new NotificationPopupWindow(context).showAsDropDown(actionBar);
            }
        });
        actionBar.addButton(button);
        return button;
    }

    /**
     * Fetches the newest page of notifications and sets the badge of the bar's notification
     * button.
     */
    public static void loadNotifications(final Context context, final ActionBar actionBar) {
        final NotificationActionBarButton button = findButton(actionBar);
        // If the bar has no notification button there is nothing to update, so no request is sent.
        if (button == null) {
            return;
        }
        final Map<String, String> params = new HashMap<String, String>();
        // Needs a signed-in current user for its token.
        params.put("token", Session.getCurrentUser().getToken());
        params.put("count", "30");
        ApiClient.getNotifications(params, new BaseResponseCallback(context) {
            @Override
            public void onResponse(final Object result) {
                super.onResponse(result);
                final Object stored = PrefStore.get(LAST_SEEN_KEY);
                // Only the click handler stores this key, as a boxed long. A missing value means
                // nothing has been seen yet, so every notification counts as new.
                final long lastSeen = stored != null ? (Long) stored : 0L;
                // Starting at lastSeen means newest never moves backwards. For example, lastSeen
                // 100 with times 90, 120 and 150 gives count 2 and newest 150.
                long newest = lastSeen;
                int count = 0;
                for (final Object o : ((NotificationList) result).notifications) {
                    final long time = ((NotificationValue) o).getTime();
                    if (time > lastSeen) {
                        count++;
                    }
                    newest = Math.max(newest, time);
                }
                final int unread = count;
                final long newestTime = newest;
                // sNewest and the badge are updated together on the UI thread, which is where the
                // click handler reads sNewest.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sNewest = newestTime;
                        button.setCount(unread);
                    }
                });
            }
        });
    }

    /**
     * Searches the children depth first; the first NotificationActionBarButton found wins, and the
     * result is null if there is none.
     */
    static NotificationActionBarButton findButton(final ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (child instanceof NotificationActionBarButton) {
                return (NotificationActionBarButton) child;
            }
            if (child instanceof ViewGroup) {
                final NotificationActionBarButton found = findButton((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

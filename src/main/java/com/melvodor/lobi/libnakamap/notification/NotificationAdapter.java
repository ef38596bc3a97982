/*
 * List adapter for notifications: setNotifications appends a page to two index-aligned lists, the
 * notifications and their per-row ItemState, and getView inflates or reuses a row and lets the
 * NotificationFragment it created bind that row's state.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvodor.lobi.libnakamap.value.NotificationValue;
import com.melvodor.lobi.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the notification popup. Each page set through setNotifications is added after the rows
 * already shown; the owner binds the rows and acts on their taps.
 */
public class NotificationAdapter extends BaseAdapter {

    private final List<NotificationValue> notifications = new ArrayList<NotificationValue>();

    /**
     * Always the same length as notifications, since both grow only together in setNotifications;
     * getView reads it by position.
     */
    private final List<ItemState> states = new ArrayList<ItemState>();

    private final LayoutInflater inflater;

    final NotificationFragment owner;

    public NotificationAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.owner = new NotificationFragment(context, this);
    }

    public void setNotifications(List<NotificationValue> page) {
        // There is no check for repeats, so a notification that arrives in two pages gets two
        // rows.
        for (NotificationValue n : page) {
            notifications.add(n);
            states.add(new ItemState(n));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public NotificationValue getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, which stay valid because rows are only ever appended.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.lobi_notification_list_item, parent, false);
            // The holder is stored in the tag so a reused row skips the view lookups.
            view.setTag(new NotificationViewHolder(view));
        }
        owner.bind((NotificationViewHolder) view.getTag(), states.get(position));
        return view;
    }
}

/*
 * Backs a list view with a plain list of GroupListItem that setItems replaces as a whole and then
 * tells the view to redraw. getView reuses convertView when one is given, otherwise inflates
 * lobi_group_list_item, and then fills every field from item.group.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvodor.lobi.grouplist.GroupListItem;
import com.melvodor.lobi.libnakamap.utils.DateUtils;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the group list, one per GroupListItem: icon, name, member count and the time of the
 * last chat. The alert mark shows on an invitation and on a group with a chat newer than the
 * item's last seen chat.
 */
public class GroupAdapter extends BaseAdapter {

    private final Context mContext;

    /**
     * Starts empty so that getCount is 0 before setItems. setItems keeps the caller's list without
     * copying it, so later changes to that list need notifyDataSetChanged to show.
     */
    private List mItems = new ArrayList();

    public GroupAdapter(final Context context) {
        mContext = context;
    }

    /**
     * items must not be null, since getCount calls size on it.
     */
    public void setItems(final List items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public GroupListItem getGroupItem(final int position) {
        return (GroupListItem) mItems.get(position);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(final int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The row position doubles as the id, so ids do not stay with a group after setItems
        // reorders the list.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A recycled row carries nothing over from its old item, since every field below is set
        // again, including the visibility of the alert mark.
        final View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.lobi_group_list_item, parent, false);
        final GroupListItem item = getGroupItem(position);
        final GroupDetailValue group = item.group;
        ((FramedImageLoader) view.findViewById(R.id.lobi_group_list_icon)).loadImage(group.getIcon(), 128);
        ((TextView) view.findViewById(R.id.lobi_group_title)).setText(group.getName());
        ((TextView) view.findViewById(R.id.lobi_group_list_member_number)).setText(String.valueOf(group.getMembersCount()));
        ((TextView) view.findViewById(R.id.lobi_group_list_time)).setText(
                group.getLastChatTime() > 0 ? DateUtils.formatTime(group.getLastChatTime()) : "");
        // lastChatAt is multiplied by 1000 before the comparison: with lastChatAt 1500, a group
        // whose getLastChatTime is 1500001 shows the mark and one at 1500000 does not. A last chat
        // time of 0 or less also leaves the time text empty.
        final boolean alert = "TYPE_INVITED_GROUP".equals(item.title) || group.getLastChatTime() > item.lastChatAt * 1000L;
        view.findViewById(R.id.lobi_group_alert).setVisibility(alert ? View.VISIBLE : View.GONE);
        return view;
    }
}

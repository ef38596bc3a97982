/*
 * Tap handler that flips the shared GroupJoinHelper.toggleState between 0 and 1. It re-renders the
 * tapped TextView's time text for its tagged ChatListItem and asks the adapter to redraw its rows.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.view.View;
import android.widget.TextView;

import com.melvodor.lobi.sdk.chat.activity.ChatListAdapter;

final class ToggleClickListener implements View.OnClickListener {
    final ChatListAdapter adapter;

    ToggleClickListener(ChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Any nonzero state becomes 0, and 0 becomes 1.
        if (GroupJoinHelper.toggleState == 0) {
            GroupJoinHelper.toggleState = 1;
        } else {
            GroupJoinHelper.toggleState = 0;
        }
        final TextView textView = (TextView) v;
        final ChatListItem item = (ChatListItem) v.getTag();

        // A state of 0 shows only the time of day.
        boolean timeOnly = GroupJoinHelper.toggleState == 0;

        GroupJoinHelper.bindToggleText(v.getContext(), textView, item, timeOnly);
        // The state lives on GroupJoinHelper rather than on the row, so redrawing applies the new
        // format to the other rows as well.
        this.adapter.notifyDataSetChanged();
    }
}

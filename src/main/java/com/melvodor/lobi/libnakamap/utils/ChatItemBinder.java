/*
 * Contract for the binders of the chat list, one per row type: the holder is made once for a view,
 * and bindItem runs each time the row shows an item.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;
import android.view.View;

import com.melvodor.lobi.sdk.chat.activity.ChatListAdapter;

import java.util.List;

/**
 * Binds one kind of chat-list row: createViewHolder makes the holder kept in the row's tag, and
 * bindItem fills the row from its ChatListItem.
 */
public interface ChatItemBinder {
    Object createViewHolder(View view);

    void bindItem(Context context, ChatListAdapter adapter, View view, ChatListItem item, int position, List payloads);
}

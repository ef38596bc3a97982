/*
 * Strategy interface that lets different chat lists share the row binding while varying padding,
 * read marks, refers, replies and view types.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.view.View;
import android.widget.LinearLayout;

import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

import java.util.List;

/**
 * How a chat list draws its rows: the row type of a chat, padding, read-mark visibility, refers
 * and replies.
 */
public interface ChatListStyle {
    void applyPadding(View view);

    void bindReplies(View view, ChatListItem item, String groupId, String groupType, GroupDetailValue groupDetailValue, boolean multiLine, List members);

    /**
     * status is a View visibility value; bindReadMark passes VISIBLE or GONE.
     */
    void applyVisibility(View view, int status);

    void bindRefers(ChatListItem item, ChatValue chatValue, LinearLayout layout, int dimenResId);

    /**
     * Maps a chat's status, message type and authorship to the adapter's view type.
     */
    int getViewType(int status, String messageType, boolean mine);

    /**
     * Called by the row binder on every bound row.
     */
    default void attach(View view) {
        // By default this applies only the padding; a style can override attach to do more for
        // each row.
        applyPadding(view);
    }
}

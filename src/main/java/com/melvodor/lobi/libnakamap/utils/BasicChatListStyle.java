/*
 * A minimal ChatListStyle that pads rows vertically and picks left, right or reply row types.
 * Reply binding, refer binding and visibility are no-ops.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.sdk.chat.activity.ChatListAdapter;

import java.util.List;

public class BasicChatListStyle implements ChatListStyle {
    private final Context context;

    public BasicChatListStyle(Context context) {
        this.context = context;
    }

    @Override
    public void applyPadding(View view) {
        // The 40 pixels above and below are raw pixels, not scaled by density, and the left and
        // right padding are cleared to zero.
        view.setPadding(0, 40, 0, 40);
    }

    @Override
    public void bindReplies(View view, ChatListItem item, String groupId, String groupType, GroupDetailValue groupDetailValue, boolean multiLine, List members) {
    }

    @Override
    public void applyVisibility(View view, int status) {
    }

    @Override
    public void bindRefers(ChatListItem item, ChatValue chatValue, LinearLayout layout, int dimenResId) {
    }

    @Override
    public int getViewType(int status, String messageType, boolean mine) {
        // Only status and mine decide the type and messageType is ignored. Status 0 maps to a left
        // or right bubble, and any other status maps to a reply row.
        if (status == 0) {
            return mine ? ChatListAdapter.ChatViewType.CHAT_RIGHT.ordinal() : ChatListAdapter.ChatViewType.CHAT_LEFT.ordinal();
        } else {
            return ChatListAdapter.ChatViewType.CHAT_REPLY.ordinal();
        }
    }
}

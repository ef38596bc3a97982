/*
 * Handles clicks on a reply row. It looks up the stored group for the item and then either joins
 * the parent chat directly or first runs the public-group join flow, whose callback finishes the
 * join.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.view.View;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.sdk.chat.activity.ChatActivity;

import java.util.List;

/**
 * Holds the chat that owns the replies in the parentChat field, as passed by RichChatListStyle.
 */
class ChatReplyClickListener implements View.OnClickListener {
    final RichChatListStyle style;
    final ChatListItem item;
    final ChatValue reply;
    final ChatValue parentChat;
    final List members;

    ChatReplyClickListener(RichChatListStyle style, ChatListItem item, ChatValue reply, ChatValue parentChat, List members) {
        this.style = style;
        this.item = item;
        this.reply = reply;
        this.parentChat = parentChat;
        this.members = members;
    }

    @Override
    public void onClick(View view) {
        // The group detail is read from PrefStore on every click, so it reflects whatever is
        // stored at click time rather than at bind time.
        GroupDetailValue detailValue = PrefStore.findGroup(item.getGroupId(), item.getUserUid());
        if (GroupJoinHelper.isJoined(detailValue)) {
            if (reply != null) {
                GroupJoinHelper.join(parentChat.getId(), detailValue, false);
            }
        } else {
            // When the user has not joined, GroupJoinResultListener receives the outcome and uses
            // this listener's parentChat to complete the join.
            ChatActivity.joinPublicGroup(style.context, detailValue, members, true, new GroupJoinResultListener(this, detailValue));
        }
    }
}

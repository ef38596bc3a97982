/*
 * Tap handler for a chat message. It reads the group details stored for the item's group and user.
 * A member goes straight to GroupJoinHelper.openChat. A non-member triggers
 * ChatActivity.joinPublicGroup, whose JoinResultListener opens the chat once the join succeeds.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.view.View;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.sdk.chat.activity.ChatActivity;

import java.util.List;

class MessageClickListener implements View.OnClickListener {
    final ChatValue chatValue;
    /**
     * Holds the payloads list that ChatItemHolder.bindItemDetails passes in.
     */
    final List members;
    final ChatItemHolder owner;

    MessageClickListener(ChatItemHolder owner, ChatValue chatValue, List members) {
        this.owner = owner;
        this.chatValue = chatValue;
        this.members = members;
    }

    @Override
    public void onClick(View v) {
        final ChatListItem item = (ChatListItem) v.getTag();
        final GroupDetailValue groupDetailValue =
                PrefStore.getGroupDetail(item.getGroupUid(), item.getUserUid());
        if (GroupJoinHelper.isMember(groupDetailValue)) {
            // A null chat value opens nothing, but the member path still returns without joining.
            if (this.chatValue != null) {
                GroupJoinHelper.openChat(this.chatValue
                        .getId(), groupDetailValue, false);
            }
            return;
        }
        // The members list is forwarded as given, and JoinResultListener opens the chat after the
        // join.
        ChatActivity.joinPublicGroup(v.getContext(),
                item.getGroup(), this.members, true, new JoinResultListener(this, item));
    }
}

/*
 * Callback for a public-group join started by MessageClickListener. After a successful join it
 * reads the stored group details and opens the tapped chat.
 */
package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.chat.activity.ChatActivity;

class JoinResultListener implements ChatActivity.OnGroupJoinCallback {
    final MessageClickListener owner;
    final ChatListItem tag;

    JoinResultListener(MessageClickListener owner, ChatListItem tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onJoinResult(boolean success) {
        final UserValue sessionUserValue = Session.getCurrentUser();
        // The lookup uses the group uid of the tagged item and the session user's uid, not the
        // item's user uid that MessageClickListener uses.
        final GroupDetailValue groupDetailValue
                = PrefStore.getGroupDetail(this.tag.getGroup().getUid(),
                sessionUserValue.getUid());
        // A failed join, group details not yet stored, or a listener without a chat value each
        // lead to nothing being opened.
        if (success && groupDetailValue != null && this.owner.chatValue != null) {
            GroupJoinHelper.openChat(
                    this.owner.chatValue.getId(),
                    groupDetailValue
                    , false
            );
        }
    }

}

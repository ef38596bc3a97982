/*
 * Finishes a reply click that needed a public-group join. After a successful join it re-reads the
 * group for the current user and joins the clicked reply's parent chat.
 */
package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.chat.activity.ChatActivity;

class GroupJoinResultListener implements ChatActivity.OnGroupJoinCallback {
    final ChatReplyClickListener listener;
    final GroupDetailValue groupDetailValue;

    GroupJoinResultListener(ChatReplyClickListener listener, GroupDetailValue groupDetailValue) {
        this.listener = listener;
        this.groupDetailValue = groupDetailValue;
    }

    @Override
    public void onJoinResult(boolean result) {
        UserValue user = Session.getCurrentUser();
        // The group is looked up again because the detail captured before the join predates it.
        // Session.getCurrentUser must not return null here.
        GroupDetailValue newDetail = PrefStore.findGroup(groupDetailValue.getUid(), user.getUid());
        // All three conditions must hold, so a failed join, a missing stored group or a null
        // parent chat skips the join.
        if (result && newDetail != null && listener.parentChat != null) {
            GroupJoinHelper.join(listener.parentChat.getId(), newDetail, false);
        }
    }
}

/*
 * Tap handler that opens the profile of a chat message's author within the group of the item given
 * at construction.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.view.View;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.activity.profile.ProfileActivity;

final class ProfileClickListener implements View.OnClickListener {
    final ChatListItem item;

    ProfileClickListener(ChatListItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The author comes from the view's tag, which must be a ChatValue, while the group uid
        // comes from the stored item.
        final ChatValue chatValue = (ChatValue) v.getTag();
        final UserValue userValue = chatValue.getUser();
        // A message without a user opens nothing.
        if (userValue != null) {
            ProfileActivity.startProfileFromGroup(Session.getCurrentUser(), userValue, this.item.getGroupUid());
        }
    }
}

/*
 * Row model for a group list, holding the group, its last-chat time, a title and an avatar URL.
 * Equality and hash depend only on the group uid, so two items for the same group match even when
 * their time or title differ.
 */
package com.melvodor.lobi.grouplist;

import android.content.Context;
import android.text.TextUtils;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

public final class GroupListItem {

    public final GroupDetailValue group;
    public final long lastChatAt;
    public final String title;
    public final String avatarUrl;

    GroupListItem(Context context, GroupDetailValue group, long lastChatAt, String keyword, String avatarUrl) {
        this.group = group;
        this.lastChatAt = lastChatAt;
        // The title is taken from the keyword argument, not from the group.
        this.title = keyword;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof GroupListItem) {
            // TextUtils.equals also treats two null uids as equal. hashCode uses the same uid, so
            // items behave consistently as hash keys.
            return TextUtils.equals(((GroupListItem)o).group.getUid(), group.getUid());
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return group.getUid().hashCode();
    }
}

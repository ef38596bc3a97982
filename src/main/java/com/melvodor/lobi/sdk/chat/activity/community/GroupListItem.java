/*
 * Wraps a group's details for list display, building emoticon-spanned name and description from
 * the context at construction, while the getters return the raw strings from the details. Equality
 * and hash use the uid alone, which lets CommunityAdapter drop a group that is already listed.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.content.Context;
import android.text.TextUtils;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.GroupType;
import com.melvodor.lobi.libnakamap.value.IconHolder;
import com.melvodor.lobi.sdk.utils.EmoticonUtil;

public final class GroupListItem implements IconHolder {

    final GroupDetailValue group;

    final CharSequence name;

    final CharSequence description;

    GroupListItem(Context context, GroupDetailValue group) {
        this.group = group;

        this.name = EmoticonUtil.getEmoticonSpannedText(context, group.getName());
        this.description = EmoticonUtil.getEmoticonSpannedText(context, group.getDescription());
    }

    public String getDescription() {
        return group.getDescription();
    }

    public GroupType getGroupType() {
        return group.getGroupType();
    }

    @Override
    public String getIcon() {
        return group.getIcon();
    }

    public String getName() {
        return group.getName();
    }

    public String getUid() {
        return group.getUid();
    }


    @Override
    public boolean equals(Object o) {
        // Two items with the same uid are equal even if their names differ; any other object
        // compares by identity and so is unequal.
        return o instanceof GroupListItem ?
                TextUtils.equals(((GroupListItem) o).getUid(), getUid()) : super.equals(o);
    }

    @Override
    public int hashCode() {
        return getUid().hashCode();
    }

}

/*
 * Immutable bundle of everything a row binder needs to draw one chat row. Binders read it through
 * the getters, and setAutoScroll is the one call that reaches back into the adapter that owns the
 * list.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.widget.ImageView;

import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.sdk.R;
import com.melvodor.lobi.sdk.chat.activity.ChatListAdapter;

/**
 * One row of a chat list: the row's value (a ChatValue), the group it belongs to, the viewer, and
 * the list's style.
 */
public class ChatListItem {

    /**
     * Handed to binders so that a tap on an image can be passed back to the owner of the list.
     */
    public interface LightBoxListener {
        void onShowLightBox(ImageView imageView);
    }

    /**
     * Held as Object; binders cast it to ChatValue.
     */
    private final Object value;
    private final GroupDetailValue group;
    private final String userUid;
    private final long lastReadAt;
    private final ChatListStyle style;
    private final ChatListAdapter adapter;
    private final LightBoxListener lightBoxListener;

    /**
     * lastReadAt is the time the viewer had read the group up to when this row was already read
     * then, else 0.
     */
    public ChatListItem(Object value, GroupDetailValue group, String userUid, long lastReadAt,
            ChatListStyle style, ChatListAdapter adapter, LightBoxListener lightBoxListener) {
        this.value = value;
        this.group = group;
        this.userUid = userUid;
        this.lastReadAt = lastReadAt;
        this.style = style;
        this.adapter = adapter;
        this.lightBoxListener = lightBoxListener;
    }

    public Object getValue() {
        return value;
    }

    public GroupDetailValue getGroup() {
        return group;
    }

    /**
     * group must not be null for this method or for getGroupType.
     */
    public String getGroupUid() {
        return group.getUid();
    }

    /**
     * Returns the group's uid, the same value as getGroupUid.
     */
    public String getGroupId() {
        return getGroupUid();
    }

    public String getGroupType() {
        return group.getType();
    }

    /**
     * The viewer's uid.
     */
    public String getUserUid() {
        return userUid;
    }

    public long getLastReadAt() {
        return lastReadAt;
    }

    public ChatListStyle getStyle() {
        return style;
    }

    /**
     * Always the middle margin dimension, whatever the row.
     */
    public int getReferMarginResId() {
        return R.dimen.lobi_margin_middle;
    }

    public void setAutoScroll(boolean autoScroll) {
        // Forwards straight to the adapter that built this row.
        adapter.setAutoScroll(autoScroll);
    }

    public LightBoxListener getLightBoxListener() {
        return lightBoxListener;
    }
}

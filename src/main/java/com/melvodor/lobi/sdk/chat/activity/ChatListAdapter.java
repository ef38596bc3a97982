package com.melvodor.lobi.sdk.chat.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.utils.ChatItemBinder;
import com.melvodor.lobi.libnakamap.utils.ChatItemHolder;
import com.melvodor.lobi.libnakamap.utils.ChatListItem;
import com.melvodor.lobi.libnakamap.utils.ChatListStyle;
import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.sdk.chat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a chat screen, oldest first. status 0 lists a group's chats, 1 the replies to one
 * chat; the style turns status, chat type and authorship into a ChatViewType.
 */
public class ChatListAdapter extends BaseAdapter {

    public enum ChatViewType {
        CHAT_LEFT, CHAT_RIGHT, CHAT_REPLY, CHAT_SYSTEM
    }

    private final Context context;
    private final ChatListStyle style;
    private final int status;
    private final ChatItemBinder binder = new ChatItemHolder();
    private final ChatListItem.LightBoxListener lightBoxListener;
    private final List<ChatListItem> items = new ArrayList<ChatListItem>();
    private GroupDetailValue group;
    private List members = new ArrayList();
    private String userUid;
    private long lastReadAt;
    private boolean autoScroll = true;

    public ChatListAdapter(Context context, ChatListStyle style, int status, ChatListItem.LightBoxListener lightBoxListener) {
        this.context = context;
        this.style = style;
        this.status = status;
        this.lightBoxListener = lightBoxListener;
    }

    /**
     * Chats created up to lastReadAt show the read mark.
     */
    public void setGroup(GroupDetailValue group, List members, String userUid, long lastReadAt) {
        this.group = group;
        this.members = members;
        this.userUid = userUid;
        this.lastReadAt = lastReadAt;
    }

    public void setChats(List<ChatValue> chats) {
        items.clear();
        for (ChatValue chat : chats) {
            items.add(createItem(chat));
        }
        notifyDataSetChanged();
    }

    public void addChat(ChatValue chat) {
        items.add(createItem(chat));
        notifyDataSetChanged();
    }

    private ChatListItem createItem(ChatValue chat) {
        final long readAt = chat.getCreatedAt() <= lastReadAt ? lastReadAt : 0;
        return new ChatListItem(chat, group, userUid, readAt, style, this, lightBoxListener);
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ChatListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return ChatViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        final ChatValue chat = (ChatValue) getItem(position).getValue();
        final boolean mine = chat.getUser() != null && TextUtils.equals(chat.getUser().getUid(), userUid);
        return style.getViewType(status, chat.getType(), mine);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ChatViewType type = ChatViewType.values()[getItemViewType(position)];
        final ChatListItem item = getItem(position);
        final ChatValue chat = (ChatValue) item.getValue();
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutOf(type), parent, false);
            if (type != ChatViewType.CHAT_SYSTEM) {
                view.setTag(binder.createViewHolder(view));
            }
        }
        if (type == ChatViewType.CHAT_SYSTEM) {
            ((TextView) view.findViewById(R.id.lobi_chat_list_system_message_message)).setText(chat.getMessage());
            return view;
        }
        binder.bindItem(context, this, view, item, position, members);
        style.bindReplies(view, item, group.getUid(), group.getType(), group, false, members);
        return view;
    }

    private static int layoutOf(ChatViewType type) {
        switch (type) {
            case CHAT_RIGHT:
                return R.layout.lobi_chat_list_right_item;
            case CHAT_SYSTEM:
                return R.layout.lobi_chat_list_system_message;
            default:
                return R.layout.lobi_chat_list_left_item;
        }
    }
}

/*
 * Static helpers for the chat row binders. They tell whether the viewer belongs to a group, open a
 * chat through PathRouter, and fill a row's header, message, stamp, read mark and more menu from a
 * ChatListItem. Each bind method casts item.getValue() to ChatValue and tags views with the item
 * or the chat, so that click listeners can find them. Visibility is always set in both directions
 * because list rows are reused. bindHeader reads toggleState on every bind, so changing it and
 * rebinding switches every list between time and full date.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.components.CustomTextView;
import com.melvodor.lobi.libnakamap.components.ImageLoaderView;
import com.melvodor.lobi.libnakamap.components.MoreMenuPopup;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.R;
import com.melvodor.lobi.sdk.chat.activity.ChatActivity;
import com.melvodor.lobi.sdk.chat.activity.ChatListAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Chat-row helpers: membership, opening a chat's replies, and binding the parts of a row.
 */
public final class GroupJoinHelper {

    /**
     * Shared by every chat list: 0 shows the time of day, 1 the full date.
     */
    public static int toggleState = 0;

    /**
     * One listener instance shared by every row of every list.
     */
    public static View.OnLongClickListener messageLongClickListener = new CopyMessageListener();

    private GroupJoinHelper() {
    }

    public static boolean isJoined(GroupDetailValue groupDetailValue) {
        return isMember(groupDetailValue);
    }

    /**
     * A null value, or any type other than mine or member, counts as not a member.
     */
    public static boolean isMember(GroupDetailValue groupDetailValue) {
        return groupDetailValue != null
                && ("mine".equals(groupDetailValue.getType()) || "member".equals(groupDetailValue.getType()));
    }

    /**
     * Opens the replies of one chat of the group.
     */
    public static void join(String chatId, GroupDetailValue groupDetailValue, boolean fromList) {
        // groupDetailValue must not be null. Its uid, its stream host and the value itself travel
        // in the bundle together with the chat id, and PathRouter routes on the path key.
        final Bundle bundle = new Bundle();
        bundle.putString("path", "/grouplist/chat");
        bundle.putString("gid", groupDetailValue.getUid());
        bundle.putString("streamHost", groupDetailValue.getStreamHost());
        bundle.putParcelable("GroupDetailValue", groupDetailValue);
        bundle.putString(ChatActivity.EXTRA_CHAT_ID, chatId);
        PathRouter.startPath(bundle);
    }

    public static void openChat(String chatId, GroupDetailValue groupDetailValue, boolean fromList) {
        join(chatId, groupDetailValue, fromList);
    }

    public static void join(String groupName) {
        Logger.debug("lobi-sdk", "[join] " + groupName);
    }

    public static void bindToggleText(Context context, TextView textView, ChatListItem item, boolean timeOnly) {
        final ChatValue chatValue = (ChatValue) item.getValue();
        // createdAt is in seconds, hence the factor of 1000. With timeOnly the text looks like
        // 09:05; otherwise the date comes first. The device locale is used here, unlike in
        // DateUtils.
        final SimpleDateFormat format = new SimpleDateFormat(timeOnly ? "HH:mm" : "yyyy/MM/dd HH:mm", Locale.getDefault());
        textView.setText(format.format(new Date(chatValue.getCreatedAt() * 1000)));
    }

    public static void bindReadMark(View readMark, long lastReadAt, ChatListStyle style) {
        // The mark is visible only when the row had already been read (lastReadAt above 0).
        // Passing the value through the style leaves the final handling to the style.
        style.applyVisibility(readMark, lastReadAt > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The viewer's own chats can be deleted, others' authors reported.
     */
    public static MoreMenuPopup createMoreMenu(Context context, ChatListItem item) {
        final ChatValue chatValue = (ChatValue) item.getValue();
        final MoreMenuPopup popup = new MoreMenuPopup(context);
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // TextUtils.equals handles null, so a null author uid matches only a null viewer uid.
        if (TextUtils.equals(chatValue.getUser().getUid(), item.getUserUid())) {
            // The delete listener gets the group uid and the chat id; the report listener gets the
            // author's uid.
            addMenuItem(content, R.drawable.lobi_icn_delete_chat, R.string.lobi_delete,
                    new DeleteChatListener(context, popup, item.getGroupUid(), chatValue.getId()));
        } else {
            addMenuItem(content, R.drawable.lobi_icn_accusation_chat, R.string.lobi_accuse,
                    new ReportMenu(context, popup, chatValue.getUser().getUid()));
        }
        popup.setContentView(content);
        return popup;
    }

    private static void addMenuItem(LinearLayout content, int icon, int text, View.OnClickListener listener) {
        // Inflating with attachToRoot false gives the button the content's layout params, and
        // addView below does the attaching.
        final View button = LayoutInflater.from(content.getContext()).inflate(R.layout.lobi_chat_option_button, content, false);
        ((ImageView) button.findViewById(R.id.lobi_chat_option_buttion_image)).setImageResource(icon);
        ((TextView) button.findViewById(R.id.lobi_chat_option_buttion_text)).setText(text);
        button.setOnClickListener(listener);
        content.addView(button);
    }

    public static void bindHeader(Context context, ChatListAdapter adapter, ChatListItem item, ImageLoaderView icon, TextView userName, TextView time) {
        final ChatValue chatValue = (ChatValue) item.getValue();
        final UserValue user = chatValue.getUser();
        icon.loadImage(user.getIcon());
        // The icon's tag holds the ChatValue and the time view's tag holds the ChatListItem, for
        // the click listeners set on them.
        icon.setTag(chatValue);
        icon.setOnClickListener(new ProfileClickListener(item));
        userName.setText(user.getName());
        time.setTag(item);
        time.setOnClickListener(new ToggleClickListener(adapter));
        // The text follows the shared toggleState as it stands at bind time.
        bindToggleText(context, time, item, toggleState == 0);
    }

    public static void bindStamp(Context context, ChatListItem item, CustomTextView message, ImageLoaderView picture, FrameLayout pictureContainer, LinearLayout pictureDescription) {
        final ChatValue chatValue = (ChatValue) item.getValue();
        // A stamp shows only the picture; the message and description are hidden because this
        // reused row may have shown them before.
        message.setVisibility(View.GONE);
        pictureDescription.setVisibility(View.GONE);
        pictureContainer.setVisibility(View.VISIBLE);
        // Clears any click listener left on this reused view by an earlier bind, so the stamp
        // picture does not respond to taps.
        picture.setOnClickListener(null);
        picture.loadImage(chatValue.getUrl());
    }

    public static void bindMessage(Context context, View view, ChatListItem item, CustomTextView message, ImageLoaderView picture, FrameLayout pictureContainer, LinearLayout pictureDescription, TextView pictureCount, TextView userName, List members) {
        final ChatValue chatValue = (ChatValue) item.getValue();
        // MessageClickListener reads the item from the tapped view's tag.
        message.setTag(item);
        message.setText(chatValue.getMessage());
        // An empty or null message hides the text view.
        message.setVisibility(TextUtils.isEmpty(chatValue.getMessage()) ? View.GONE : View.VISIBLE);
        userName.setTag(chatValue);
        userName.setOnClickListener(new ProfileClickListener(item));
        pictureDescription.setVisibility(View.GONE);
        // Without a url the picture area is hidden, and no image, tag or listener is set.
        if (TextUtils.isEmpty(chatValue.getUrl())) {
            pictureContainer.setVisibility(View.GONE);
            return;
        }
        pictureContainer.setVisibility(View.VISIBLE);
        picture.loadImage(chatValue.getUrl());
        // The item is put in the picture's tag before its listener is attached.
        picture.setTag(item);
        picture.setOnClickListener(new ImageClickListener());
    }
}

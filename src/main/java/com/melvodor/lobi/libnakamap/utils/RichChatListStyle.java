/*
 * The full ChatListStyle. It fills a row's refer list, shows up to two reply previews whose click
 * handlers can join the group, passes visibility straight through, and chooses row types from the
 * message type. Row views are recycled, so the bind methods reuse or hide existing children rather
 * than assuming a fresh layout.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.melvodor.lobi.libnakamap.value.ChatReferValue;
import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.sdk.R;
import com.melvodor.lobi.sdk.chat.activity.ChatListAdapter;
import com.melvodor.lobi.sdk.chat.activity.ChatReferLayout;
import com.melvodor.lobi.sdk.chat.activity.ChatReplyLayout;

import java.util.List;

public class RichChatListStyle implements ChatListStyle {
    final Context context;

    public RichChatListStyle(Context context) {
        this.context = context;
    }

    @Override
    public void bindRefers(ChatListItem item, ChatValue itemValue, LinearLayout layout, int dimenResId) {
        if (layout == null) return;
        List<ChatReferValue> referValues = itemValue.getRefers();
        // A null list hides the container, while an empty list keeps it visible with every
        // existing child hidden.
        if (referValues == null) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        final int currentCount = layout.getChildCount();
        final int requiredCount = referValues.size();
        // Only missing children are added, so the layout grows but never shrinks. For example, 1
        // existing and 3 required adds children 1 and 2.
        for (int i = currentCount; i < requiredCount; i++) {
            ChatReferLayout referLayout = new ChatReferLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first child gets no top margin, so spacing appears only between refers.
            if (i > 0) {
                layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.lobi_margin_middle);
            }
            layout.addView(referLayout, layoutParams);
        }
        // show required
        for (int i = 0; i < requiredCount; i++) {
            ChatReferValue referValue = referValues.get(i);
            ChatReferLayout referLayout = (ChatReferLayout) layout.getChildAt(i);
            referLayout.setChatRefer(referValue);
            referLayout.setVisibility(View.VISIBLE);
        }
        // hide exceeds
        for (int i = requiredCount; i < currentCount; i++) {
            // Surplus children from an earlier, longer list are hidden, not removed. For example,
            // 3 existing and 1 required hides children 1 and 2.
            View referView = layout.getChildAt(i);
            referView.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyVisibility(View view, int status) {
        // status must be a View visibility constant such as View.GONE, and it is applied
        // unchanged.
        view.setVisibility(status);
    }

    @Override
    public void bindReplies(View view, ChatListItem item, String groupId, String groupType, GroupDetailValue gv, boolean multiLine, List members) {
        // The view's tag must hold a ChatItemHolder, and the item's replies must not be null.
        ChatItemHolder holder = (ChatItemHolder) view.getTag();
        ChatValue itemValue = (ChatValue) item.getValue();
        final int maxReplies = 2;
        final ChatValue.Replies replies = itemValue.getReplies();
        // The count is capped at two, so 5 replies give 2 and 1 reply gives 1, which makes
        // numberOfReplies always equal to this value.
        int numberOfTotalChildren = replies.getChats().size() <= maxReplies ? replies.getChats().size() : maxReplies;
        int numberOfReplies = Math.min(maxReplies, numberOfTotalChildren);
        holder.repliesContainer.setVisibility(numberOfTotalChildren > 0 ? View.VISIBLE : View.GONE);
        // Both slots are hidden first, so a recycled row does not keep a stale second reply.
        holder.replyOne.setVisibility(View.GONE);
        holder.replyTwo.setVisibility(View.GONE);
        for (int i = 0; i < numberOfTotalChildren; i++) {
            ChatReplyContainer container = i == 1 ? holder.replyTwoHolder : holder.replyOneHolder;
            if (i < numberOfReplies) {
                View target = i == 1 ? holder.replyTwo : holder.replyOne;
                target.setVisibility(View.VISIBLE);
                ChatValue reply = replies.getChats().get(i);
                // A new ChatReplyLayout and listener are built on every bind. Index 0 fills the
                // first slot and index 1 fills the second.
                ChatReplyLayout replyLayout = new ChatReplyLayout(this.context, container, false, groupType, replies.getChats().get(i));
                replyLayout.initView();
                replyLayout.setOnClickListener(new ChatReplyClickListener(this, item, reply, itemValue, members));
                replyLayout.setChatReply(reply, multiLine);
            }
        }
    }

    @Override
    public int getViewType(int status, String messageType, boolean mine) {
        // Only shout and normal messages get a left or right bubble. Any other type, including
        // null, becomes a system row, and status is ignored.
        if ("shout".equals(messageType) || "normal".equals(messageType)) {
            return mine ? ChatListAdapter.ChatViewType.CHAT_RIGHT.ordinal() : ChatListAdapter.ChatViewType.CHAT_LEFT.ordinal();
        } else {
            return ChatListAdapter.ChatViewType.CHAT_SYSTEM.ordinal();
        }
    }

    @Override
    public void applyPadding(View view) {
    }
}

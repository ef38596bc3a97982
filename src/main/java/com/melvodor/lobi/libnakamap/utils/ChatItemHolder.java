/*
 * Binds a chat-message row in the chat list and holds that row's child views. A ChatItemHolder
 * made with the no-argument constructor serves only as the binder: createViewHolder builds the
 * per-row holder, and bindItem reads that holder from the row's tag. bindItem records the message
 * link and sets the read mark, more menu, balloon style and header. It then either resets the row
 * for stamp content or continues into bindItemDetails, which binds the message text, pictures,
 * refers, options and reply count.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.components.CustomTextView;
import com.melvodor.lobi.libnakamap.components.ImageLoaderView;
import com.melvodor.lobi.libnakamap.components.MoreMenuPopup;
import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.libnakamap.value.ChatValue.Replies;
import com.melvodor.lobi.sdk.R;
import com.melvodor.lobi.sdk.chat.activity.ChatListAdapter;

public final class ChatItemHolder implements ChatItemBinder {
    public final ImageLoaderView icon;
    public final TextView userName;
    public final TextView time;
    public final CustomTextView message;
    public final ImageLoaderView picture;
    public final FrameLayout pictureContainer;
    public final LinearLayout pictureDescription;
    public final TextView pictureCount;
    public final FrameLayout messageBalloon;
    public final ImageView stampShoutIcon;
    public final TextView likeText;
    public final TextView dislikeText;
    public final ImageView likeButton;
    public final ImageView dislikeButton;
    public final LinearLayout likeContainer;
    public final LinearLayout dislikeContainer;
    public final ImageView moreButton;
    public final LinearLayout repliesContainer;
    public final FrameLayout replyOne;
    public final FrameLayout replyTwo;
    public final ChatReplyContainer replyOneHolder;
    public final ChatReplyContainer replyTwoHolder;
    public final TextView replyText;
    public final LinearLayout replyButton;
    public final ImageView replyButtonImage;
    public final View readMark;
    public final LinearLayout optionsContainer;
    public final FrameLayout replyPictureContainer;
    public final ImageLoaderView replyPicture;
    /**
     * Found with the same id as pictureDescription, so both fields come from one lookup id.
     */
    public final View pictureDescriptionView;
    public final LinearLayout refersContainer;

    /**
     * Leaves every view null; such an instance is only used as a binder, since bindItem and the
     * methods it calls work on the holder stored in the row's tag.
     */
    public ChatItemHolder() {
        this.icon = null;
        this.userName = null;
        this.time = null;
        this.message = null;
        this.picture = null;
        this.pictureContainer = null;
        this.pictureDescription = null;
        this.pictureCount = null;
        this.messageBalloon = null;
        this.stampShoutIcon = null;
        this.likeText = null;
        this.dislikeText = null;
        this.likeButton = null;
        this.dislikeButton = null;
        this.likeContainer = null;
        this.dislikeContainer = null;
        this.moreButton = null;
        this.repliesContainer = null;
        this.replyOne = null;
        this.replyTwo = null;
        this.replyOneHolder = null;
        this.replyTwoHolder = null;
        this.replyText = null;
        this.replyButton = null;
        this.replyButtonImage = null;
        this.readMark = null;
        this.optionsContainer = null;
        this.replyPictureContainer = null;
        this.replyPicture = null;
        this.pictureDescriptionView = null;
        this.refersContainer = null;
    }

    public ChatItemHolder(final View view) {
        this.icon = ViewFinder.find(view, R.id.lobi_chat_list_item_icon);
        this.userName = ViewFinder.find(view, R.id.lobi_chat_list_item_user_name);
        this.time = ViewFinder.find(view, R.id.lobi_chat_list_item_time);
        this.message = ViewFinder.find(view, R.id.lobi_chat_list_item_message);
        this.picture = ViewFinder.find(view, R.id.lobi_chat_list_item_picture);
        this.pictureContainer = ViewFinder.find(view, R.id.lobi_chat_list_item_picture_container);
        this.pictureDescription = ViewFinder.find(view, R.id.lobi_chat_list_item_picture_description);
        this.pictureCount = ViewFinder.find(view, R.id.lobi_chat_list_item_picture_count);
        this.messageBalloon = ViewFinder.find(view, R.id.lobi_chat_list_item_message_balloon);
        this.stampShoutIcon = ViewFinder.find(view, R.id.lobi_chat_list_stamp_shout_ico);
        this.likeText = ViewFinder.find(view, R.id.lobi_chat_list_item_like_text);
        this.dislikeText = ViewFinder.find(view, R.id.lobi_chat_list_item_dislike_text);
        this.likeButton = ViewFinder.find(view, R.id.lobi_chat_list_item_like_button);
        this.dislikeButton = ViewFinder.find(view, R.id.lobi_chat_list_item_dislike_button);
        this.likeContainer = ViewFinder.find(view, R.id.lobi_chat_list_item_like_container);
        this.dislikeContainer = ViewFinder.find(view, R.id.lobi_chat_list_item_dislike_container);
        this.moreButton = ViewFinder.find(view, R.id.lobi_chat_list_more);
        this.repliesContainer = ViewFinder.find(view, R.id.lobi_chat_list_item_replies_container);
        this.replyOne = ViewFinder.find(view, R.id.lobi_chat_list_item_replies_reply_one);
        this.replyTwo = ViewFinder.find(view, R.id.lobi_chat_list_item_replies_reply_two);
        // replyOne and replyTwo must already be assigned when these wrappers are built, because
        // each ChatReplyContainer is created from a view found just above.
        this.replyOneHolder = new ChatReplyContainer(this.replyOne);
        this.replyTwoHolder = new ChatReplyContainer(this.replyTwo);
        this.replyText = ViewFinder.find(view, R.id.lobi_chat_list_item_reply_text);
        this.replyButton = ViewFinder.find(view, R.id.lobi_chat_list_item_reply_button);
        this.replyButtonImage = ViewFinder.find(view, R.id.lobi_chat_list_item_reply_button_image);
        this.readMark = ViewFinder.find(view, R.id.lobi_chat_list_item_read_mark);
        this.optionsContainer = ViewFinder.find(view, R.id.lobi_chat_list_item_options_container);
        this.replyPictureContainer = ViewFinder.find(view, R.id.lobi_chat_reply_picture_container);
        this.replyPicture = ViewFinder.find(view, R.id.lobi_chat_reply_picture);
        this.pictureDescriptionView = ViewFinder.find(view, R.id.lobi_chat_list_item_picture_description);
        this.refersContainer = ViewFinder.find(view, R.id.lobi_chat_list_item_refers_container);
    }

    /**
     * Shows the balloon and picks its drawable from two flags: isOther chooses the left or right
     * side, and isShout chooses the shout variant and shows the shout icon. For example, another
     * user's shout gets lobi_balloon_left_shout with the icon visible, while one's own plain
     * message gets lobi_balloon_right with the icon gone.
     */
    private static void styleBalloon(ChatListItem item, final View messageBalloon, ImageView stampShoutIcon, final boolean isOther, final boolean isShout) {
        messageBalloon.setVisibility(View.VISIBLE);
        stampShoutIcon.setVisibility(isShout ? View.VISIBLE : View.GONE);
        if (isOther) {
            // left balloon
            messageBalloon.setBackgroundResource(
                    (isShout ? R.drawable.lobi_balloon_left_shout : R.drawable.lobi_balloon_left));
        } else {
            // right balloon
            messageBalloon.setBackgroundResource(
                    (isShout ? R.drawable.lobi_balloon_right_shout : R.drawable.lobi_balloon_right));
        }
        // CopyMessageListener reads the item back from this tag, so the long click needs the tag
        // set here.
        messageBalloon.setTag(item);
        // For non-stamp rows bindItemDetails later replaces this with
        // GroupJoinHelper.messageLongClickListener, so copy-on-long-click stays only on stamp
        // rows.
        messageBalloon.setOnLongClickListener(new CopyMessageListener());
    }

    @Override
    public Object createViewHolder(View view) {
        return createHolder(view);
    }

    /**
     * Stamp rows only. A transparent color replaces the balloon drawable set by styleBalloon.
     * Reply views are removed so a recycled row does not keep the previous message's replies.
     */
    public void resetHolder(Context context, ChatListItem item, ChatItemHolder chatItemHolder){
        chatItemHolder.messageBalloon.setBackgroundColor(Color.TRANSPARENT);
        // bindItemDetails makes the options visible again, so a recycled row that goes from stamp
        // back to text gets them back.
        chatItemHolder.optionsContainer.setVisibility(View.GONE);
        chatItemHolder.repliesContainer.removeAllViews();
        chatItemHolder.repliesContainer.setVisibility(View.GONE);

        // Stamp content is drawn by GroupJoinHelper.bindStamp into the message and picture views,
        // in place of bindMessage.
        GroupJoinHelper.bindStamp(context, item, chatItemHolder.message, chatItemHolder.picture,
                chatItemHolder.pictureContainer, chatItemHolder.pictureDescription);
    }

    @Override
    public void bindItem(Context context, ChatListAdapter adapter, View view, ChatListItem item, int position, java.util.List payloads) {
        // The row must have been tagged with the holder from createViewHolder, and the item's
        // value must be a ChatValue.
        final ChatItemHolder holder = (ChatItemHolder) view.getTag();
        final ChatValue chatValue = (ChatValue) item.getValue();

        String url = chatValue.getUrl();
        // The link is recorded before the stamp check, so stamp rows are recorded as well.
        LastChatLinks.record(item.getGroupUid(), url);

        GroupJoinHelper.bindReadMark(holder.readMark, item.getLastReadAt(), item.getStyle());

        //more menu
        final MoreMenuPopup moreMenu = GroupJoinHelper.createMoreMenu(context, item);
        // A fresh popup and listener are built on every bind so that a recycled row's menu belongs
        // to its current item.
        holder.moreButton.setOnClickListener(new MoreMenuClickListener(this, moreMenu));

        // The message is another user's when its author uid differs from item.getUserUid();
        // TextUtils.equals treats two nulls as equal, so a missing uid on both sides is drawn as
        // one's own message.
        final boolean isOther = !TextUtils.equals(chatValue.getUser().getUid(), item.getUserUid());
        // The literal is on the left, so a null type is simply not a shout.
        final boolean isShout = "shout".equals(chatValue.getType());
        styleBalloon(item, holder.messageBalloon, holder.stampShoutIcon, isOther, isShout);

        //bind base head info
        GroupJoinHelper.bindHeader(context, adapter, item, holder.icon, holder.userName,
                holder.time);
        item.getStyle().attach(view);

        final String type = chatValue.getContentType();
        // Only a content type of exactly "stamp" takes the reset path and returns early; a null
        // content type goes on to the full binding.
        final boolean shouldBeHidden = type != null && type.equals("stamp");
        if (shouldBeHidden) {
            resetHolder(context, item, holder);
            return;
        }

        bindItemDetails(context, adapter, view, item, position, payloads, holder, chatValue);
    }

    public void bindItemDetails(Context context, ChatListAdapter adapter, View view, ChatListItem item, int position, java.util.List payloads, ChatItemHolder holder, ChatValue chatValue){

        // The payloads list is handed on as the listener's members list.
        final MessageClickListener messageClickListener = new MessageClickListener(this, chatValue, payloads);
        // Replaces the copy listener that styleBalloon attached a moment earlier in bindItem.
        holder.messageBalloon.setOnLongClickListener(GroupJoinHelper.messageLongClickListener);
        holder.messageBalloon.setOnClickListener(messageClickListener);
        holder.message.setOnClickListener(messageClickListener);
        TextLinkOpener linkOpener = TextLinkOpener.create("/invitation", " ");
        holder.message.setOnTextLinkClickedListener(linkOpener);

        // Options are only shown for non-stamp messages.
        holder.optionsContainer.setVisibility(View.VISIBLE);

        //bind message info
        GroupJoinHelper.bindMessage(
                context,
                view,
                item,
                holder.message,
                holder.picture,
                holder.pictureContainer,
                holder.pictureDescription,
                holder.pictureCount,
                holder.userName,
                payloads
        );

        // Refer views are bound by the item's style, using the item's refer margin resource.
        item.getStyle().bindRefers(item, chatValue, holder.refersContainer, item.getReferMarginResId());

        // The like and dislike areas and both separators are set INVISIBLE rather than GONE, so
        // they keep their space in the options row; they are found by id inside optionsContainer
        // on every bind.
        final View likeContainerView = holder.optionsContainer.findViewById(R.id.lobi_chat_list_item_like_container);
        likeContainerView.setVisibility(View.INVISIBLE);
        final View firstSeparator = holder.optionsContainer.findViewById(R.id.lobi_chat_list_item_bottom_options_separator_0);
        firstSeparator.setVisibility(View.INVISIBLE);
        final View dislikeContainerView = holder.optionsContainer.findViewById(R.id.lobi_chat_list_item_dislike_container);
        dislikeContainerView.setVisibility(View.INVISIBLE);
        final View secondSeparator = holder.optionsContainer.findViewById(R.id.lobi_chat_list_item_bottom_options_separator_1);
        secondSeparator.setVisibility(View.INVISIBLE);

        // The holder's own like and dislike container fields are hidden the same way.
        holder.likeContainer.setVisibility(View.INVISIBLE);
        holder.dislikeContainer.setVisibility(View.INVISIBLE);

        // Assigned exactly once in each branch below, which the final modifier enforces.
        final boolean isRepliesMine;

        final Replies replies = chatValue.getReplies();
        // With at least one reply chat, the label shows replies.getCount() rather than the list
        // size: two reply chats in the list with a count of 5 show "5".
        if (replies.getChats().size() > 0) {
            holder.replyText.setText(String.valueOf(replies
                    .getCount()));
            boolean isMine = false;
            // isMine turns true when any reply's author uid equals item.getUserUid(); the loop
            // keeps going after a match, which leaves the result the same.
            for (ChatValue aReplyValue : replies.getChats()) {
                if (TextUtils.equals(aReplyValue.getUser().getUid(), item.getUserUid())) {
                    isMine = true;
                }
            }
            isRepliesMine = isMine;
        } else {
            // Without reply chats the label falls back to the reply string resource and the icon
            // stays off.
            holder.replyText.setText(R.string.lobi_chat_reply);
            isRepliesMine = false;
        }
        holder.replyButtonImage.setImageResource(isRepliesMine ? R.drawable.lobi_icn_chat_reply_on : R.drawable.lobi_icn_chat_reply);
    }

    /**
     * createViewHolder delegates here; the holder's views are looked up from the given row.
     */
    public ChatItemHolder createHolder(final View view) {
        return new ChatItemHolder(view);
    }
}

/*
 * Draws one reply under its chat. The constructor only records the side and registers with the
 * container's reply slot. initView then inflates the left or right layout and keeps its views.
 * setChatReply fills them. initView must run before setChatReply, because the views are null until
 * it does.
 */
package com.melvodor.lobi.sdk.chat.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.components.ImageLoaderView;
import com.melvodor.lobi.libnakamap.utils.ChatReplyContainer;
import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.sdk.chat.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One reply shown under its chat. It puts itself into the container's slot.
 */
public class ChatReplyLayout extends LinearLayout {
    private final boolean right;
    private ImageLoaderView icon;
    private TextView name;
    private TextView date;
    private TextView message;
    private FrameLayout pictureContainer;
    private ImageLoaderView picture;

    public ChatReplyLayout(Context context, ChatReplyContainer container, boolean right, String groupType, ChatValue reply) {
        super(context);
        this.right = right;
        setOrientation(HORIZONTAL);
        // Registers before any content exists; the container decides when the view is used.
        container.setReplyView(this);
    }

    public void initView() {
        // The side recorded in the constructor picks the mirrored layout.
        LayoutInflater.from(getContext()).inflate(
                right ? R.layout.lobi_chat_reply_layout_right : R.layout.lobi_chat_reply_layout_left, this);
        icon = (ImageLoaderView) findViewById(R.id.lobi_chat_reply_icon);
        name = (TextView) findViewById(R.id.lobi_chat_reply_name);
        date = (TextView) findViewById(R.id.lobi_chat_reply_date);
        message = (TextView) findViewById(R.id.lobi_chat_reply_message);
        pictureContainer = (FrameLayout) findViewById(R.id.lobi_chat_reply_picture_container);
        picture = (ImageLoaderView) findViewById(R.id.lobi_chat_reply_picture);
    }

    public void setChatReply(ChatValue reply, boolean multiLine) {
        icon.loadImage(reply.getUser().getIcon());
        name.setText(reply.getUser().getName());
        // createdAt is in seconds, so it is multiplied by 1000 for Date; for example 3600 becomes
        // "01:00" UTC, shown in the device's time zone as 24-hour HH:mm.
        date.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(reply.getCreatedAt() * 1000)));
        message.setText(reply.getMessage());
        // Only the one-line case is set here; passing true leaves the layout's setting, or an
        // earlier single-line setting, unchanged.
        if (!multiLine) {
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
        }
        // A null or empty url hides the picture frame; otherwise the frame is shown and the image
        // is loaded.
        if (TextUtils.isEmpty(reply.getUrl())) {
            pictureContainer.setVisibility(View.GONE);
        } else {
            pictureContainer.setVisibility(View.VISIBLE);
            picture.loadImage(reply.getUrl());
        }
    }
}

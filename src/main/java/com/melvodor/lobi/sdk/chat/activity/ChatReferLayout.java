/*
 * Draws one item a chat refers to as a horizontal row: the constructor inflates the layout and
 * keeps its three views, and setChatRefer then fills them.
 */
package com.melvodor.lobi.sdk.chat.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.components.ImageLoaderView;
import com.melvodor.lobi.libnakamap.value.ChatReferValue;
import com.melvodor.lobi.sdk.chat.R;

/**
 * One thing a chat refers to: its image, title and action text.
 */
public class ChatReferLayout extends LinearLayout {
    private final ImageLoaderView icon;
    private final TextView title;
    private final TextView action;

    public ChatReferLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // The layout is inflated into this view, so the lookups below search its children.
        LayoutInflater.from(context).inflate(R.layout.lobi_chat_refer_layout, this);
        icon = (ImageLoaderView) findViewById(R.id.lobi_chat_refer_icon);
        title = (TextView) findViewById(R.id.lobi_chat_refer_title);
        action = (TextView) findViewById(R.id.lobi_chat_refer_action);
    }

    public void setChatRefer(ChatReferValue refer) {
        icon.loadImage(refer.getImage());
        title.setText(refer.getTitle());
        // The second line shows the item's link.
        action.setText(refer.getLink());
    }
}

package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvodor.lobi.sdk.R;

/**
 * The dropdown of a chat message's "more" button: one row per action.
 */
public class MoreMenuPopup extends PopupWindow {

    private final LinearLayout mItems;

    public MoreMenuPopup(final Context context) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mItems = (LinearLayout) getContentView();
        mItems.setOrientation(LinearLayout.VERTICAL);
        mItems.setBackgroundResource(R.color.lobi_popup_background);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void addItem(final String text, final View.OnClickListener listener) {
        final TextView item = (TextView) LayoutInflater.from(mItems.getContext())
                .inflate(R.layout.lobi_menu_drawer_item, mItems, false);
        item.setText(text);
        item.setOnClickListener(listener);
        mItems.addView(item);
    }
}

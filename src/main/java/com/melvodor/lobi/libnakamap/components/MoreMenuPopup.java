/*
 * A PopupWindow preset to size itself to its content, take focus and close when touched outside.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melvodor.lobi.sdk.R;

/**
 * The dropdown of a chat message's "more" button; the caller gives it its rows with
 * setContentView. It closes on an outside touch.
 */
public class MoreMenuPopup extends PopupWindow {

    public MoreMenuPopup(final Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The background is set along with focusable and outside-touchable because, on older
        // platform releases, PopupWindow dismisses on an outside touch only when it has a
        // background.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.lobi_popup_background)));
    }
}

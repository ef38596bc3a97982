/*
 * Adds an unread count to the action bar button: the icon is set at construction, the badge
 * TextView is found in the button's view tree, and setCount then keeps the stored count and the
 * badge text and visibility in step.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvodor.lobi.sdk.R;

/**
 * The notification button of the action bar, with a badge that counts the unread notifications.
 */
public class NotificationActionBarButton extends ActionBarButton {

    private final TextView mBadge;

    /**
     * The last value given to setCount, and 0 before any call.
     */
    private int mCount;

    public NotificationActionBarButton(final Context context) {
        super(context);
        setIconImage(R.drawable.lobi_action_bar_button_notice_selector);
        mBadge = (TextView) findViewById(R.id.lobi_action_bar_new_text);
    }

    public void setCount(final int count) {
        mCount = count;
        mBadge.setText(String.valueOf(count));
        // A count of zero or below hides the badge; 3 shows "3", while 0 shows nothing.
        mBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public int getCount() {
        return mCount;
    }

    /**
     * Clears the badge.
     */
    public void reset() {
        setCount(0);
    }
}

/*
 * Inflates lobi_action_bar_button into itself and labels its icon with a word taken from the
 * drawable's resource name.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvodor.lobi.sdk.R;

/**
 * An icon button on the right of an ActionBar.
 */
public class ActionBarButton extends FrameLayout {

    private final ImageView mImage;

    private final TextView mLabel;

    public ActionBarButton(final Context context) {
        this(context, null);
    }

    public ActionBarButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lobi_action_bar_button, this, true);
        mImage = (ImageView) findViewById(R.id.lobi_action_bar_button_image);
        mLabel = (TextView) findViewById(R.id.lobi_action_bar_button_label);
        // Clickable, so the view takes touches and shows its pressed state even before a listener
        // is set.
        setClickable(true);
    }

    /**
     * resId must name an existing resource, since getResourceEntryName throws otherwise. Remaining
     * underscores become spaces: lobi_button_send_message gives send message.
     */
    public void setIconImage(final int resId) {
        mImage.setImageResource(resId);
        // The word under the icon comes from the icon's name: lobi_action_bar_close_selector
        // reads "close".
        mLabel.setText(getResources().getResourceEntryName(resId)
                .replaceAll("^lobi_(action_bar_)?(button_)?", "")
                .replaceAll("_(selector|enabled|on)$", "").replace('_', ' '));
    }
}

/*
 * Inflates lobi_group_header into itself and hands out its update TextView, so whoever owns the
 * list writes the refresh text; the header keeps no time of its own.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.sdk.R;

/**
 * The header of a group list, telling when the list was last refreshed.
 */
public class GroupHeader extends LinearLayout {

    private final TextView mUpdateTextView;

    public GroupHeader(final Context context) {
        this(context, null);
    }

    public GroupHeader(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lobi_group_header, this, true);
        mUpdateTextView = (TextView) findViewById(R.id.lobi_group_header_update_text);
    }

    public TextView getUpdateTextView() {
        return mUpdateTextView;
    }
}

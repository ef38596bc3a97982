/*
 * Inflates lobi_custom_large_button_layout into itself and exposes only its text. Being clickable,
 * it takes taps for any click listener set on it.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvodor.lobi.sdk.R;

/**
 * A wide button with a text.
 */
public class CustomLargeButton extends FrameLayout {

    private final TextView mText;

    public CustomLargeButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lobi_custom_large_button_layout, this, true);
        mText = (TextView) findViewById(R.id.lobi_custom_large_button_text);
        setClickable(true);
    }

    public void setText(final String text) {
        mText.setText(text);
    }
}

/*
 * An EditText holding at most one OnTextChangedListener, set or replaced by
 * setOnTextChangedListener. onTextChanged runs the platform handling first, then forwards the same
 * text, start and lengths with this view as the sender.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that reports each text change, with itself as the sender, to one listener.
 */
public class UIEditText extends EditText {

    private OnTextChangedListener mOnTextChangedListener;

    public UIEditText(final Context context) {
        super(context);
    }

    public UIEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null stops the forwarding; a new listener replaces the old one rather than adding to
     * it.
     */
    public void setOnTextChangedListener(final OnTextChangedListener listener) {
        mOnTextChangedListener = listener;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore,
            final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called by the TextView constructor too, before the field is set.
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.onTextChanged(this, text, start, lengthBefore, lengthAfter);
        }
    }
}

/*
 * Inflates lobi_search_box into itself, keeps the UIEditText found by id, and copies the optional
 * lobi_searchHintText attribute onto it as the hint. Callers reach the field through getEditText
 * to listen for changes or read the query.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melvodor.lobi.sdk.R;

/**
 * A search field (lobi_search_box_text_edit) with a search icon. The layout may give the hint
 * with lobi_searchHintText.
 */
public class SearchBox extends LinearLayout {

    private final UIEditText mEditText;

    public SearchBox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lobi_search_box, this, true);
        // The layout's field must be a UIEditText, or the cast throws ClassCastException.
        mEditText = (UIEditText) findViewById(R.id.lobi_search_box_text_edit);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lobi_SearchBox);
        final String hint = a.getString(R.styleable.lobi_SearchBox_lobi_searchHintText);
        // Without the attribute, the field keeps the hint from the inflated layout.
        if (hint != null) {
            mEditText.setHint(hint);
        }
        a.recycle();
    }

    public UIEditText getEditText() {
        return mEditText;
    }
}

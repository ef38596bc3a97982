/*
 * Builds one inflated tab for each entry of the lobi_titles attribute, each with weight 1 so the
 * row splits evenly, and each with a TabClickListener holding its index. setPosition marks only
 * the child at that index as selected, and the constructor starts at 0. Only a tap tells the
 * listener; calling setPosition from code does not.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.sdk.R;

/**
 * A row of tabs of equal width, titled by the lobi_titles string array of the layout. One tab is
 * selected; a tap selects it and tells the listener.
 */
public class FixedTab extends LinearLayout {

    public interface OnPositionChangeListener {
        void onPositionChange(int position);
    }

    private OnPositionChangeListener mListener;

    private int mPosition;

    public FixedTab(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lobi_FixedTab);
        final CharSequence[] titles = a.getTextArray(R.styleable.lobi_FixedTab_lobi_titles);
        // Recycled as soon as it has been read; the titles array has already been taken out, so
        // later use of it is not affected.
        a.recycle();
        // Without lobi_titles the row stays empty, and setPosition(0) still records 0 with no
        // child to select.
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                // Inflated without attaching, so the weighted LayoutParams given to addView are
                // the ones the element gets.
                final View element = LayoutInflater.from(context).inflate(R.layout.lobi_fixed_tab_element, this, false);
                ((TextView) element.findViewById(R.id.lobi_fixed_tab_element_title)).setText(titles[i]);
                element.setOnClickListener(new TabClickListener(this, i));
                addView(element, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
            }
        }
        setPosition(0);
    }

    public void setOnPositionChangeListener(final OnPositionChangeListener listener) {
        mListener = listener;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * The position is not range-checked: 5 on three tabs leaves none selected, but getPosition
     * still returns 5.
     */
    public void setPosition(final int position) {
        mPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    static final class TabClickListener implements View.OnClickListener {
        final FixedTab tab;
        final int position;

        TabClickListener(final FixedTab tab, final int position) {
            this.tab = tab;
            this.position = position;
        }

        @Override
        public void onClick(final View v) {
            // The selection changes before the listener runs, so getPosition inside the callback
            // already gives the tapped tab.
            tab.setPosition(position);
            if (tab.mListener != null) {
                tab.mListener.onPositionChange(position);
            }
        }
    }
}

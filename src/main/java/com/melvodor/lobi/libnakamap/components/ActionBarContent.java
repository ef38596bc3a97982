/*
 * Inflates the layout named by getLayoutId into itself and then finds the title and back button by
 * id, so any layout a subclass supplies must contain both ids. The back button's visibility
 * follows whether it has a listener, and ActionBar.showBackButton reaches it through
 * getBackButton.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.sdk.R;

/**
 * Title content of an ActionBar: a back button, shown once it has a listener, and the title.
 */
public class ActionBarContent extends LinearLayout {

    private final TextView mTitle;

    private final View mBackButton;

    public ActionBarContent(final Context context) {
        this(context, null);
    }

    public ActionBarContent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // getLayoutId is called from the constructor, so an override must not depend on subclass
        // fields, which are not yet set at that point.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mTitle = (TextView) findViewById(R.id.lobi_action_bar_title);
        mBackButton = findViewById(R.id.lobi_action_bar_back_button);
    }

    protected int getLayoutId() {
        return R.layout.lobi_action_bar_content_backable;
    }

    public void setText(final String text) {
        mTitle.setText(text);
    }

    public void setText(final int resId) {
        mTitle.setText(resId);
    }

    View getBackButton() {
        return mBackButton;
    }

    public void setOnBackButtonClickListener(final View.OnClickListener listener) {
        mBackButton.setOnClickListener(listener);
        // A null listener hides the button with GONE, so it takes no space in the row.
        mBackButton.setVisibility(listener != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Lays the content out again after its text or its views changed while the screen was away.
     */
    public void refresh() {
        // A TextView must be selected for a marquee ellipsize to scroll, so selecting the title
        // lets a long title move.
        mTitle.setSelected(true);
        requestLayout();
        invalidate();
    }
}

/*
 * Lays the bar out as a horizontal row of exactly two children: the content view, with weight 1,
 * and a nested row of buttons sized to fit them. onFinishInflate takes the inflated layout's first
 * child as the content, and setContent rebuilds the row so mButtons always stays last.
 * showBackButton acts only when the content is an ActionBarContent.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.melvodor.lobi.libnakamap.utils.ActionBarStyler;

/**
 * The title bar of the SDK screens: a content view (the first child in the layout, else a plain
 * ActionBarContent) that takes the free width, followed by the buttons added with addButton.
 */
public class ActionBar extends LinearLayout {

    private View mContent;

    private final LinearLayout mButtons;

    public ActionBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ActionBarStyler.apply(this);
        mButtons = new LinearLayout(context);
        mButtons.setOrientation(HORIZONTAL);
        mButtons.setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any children after the first are dropped by removeAllViews; an empty layout gets a
        // default ActionBarContent.
        final View content = getChildCount() > 0 ? getChildAt(0) : new ActionBarContent(getContext());
        removeAllViews();
        setContent(content);
    }

    public View getContent() {
        return mContent;
    }

    public void setContent(final View content) {
        // Removing both children first lets the content and mButtons be added again without either
        // one still having a parent.
        removeAllViews();
        mContent = content;
        // Width 0 with weight 1 gives the content all the width the buttons leave.
        addView(content, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        addView(mButtons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addButton(final ActionBarButton button) {
        // Buttons go into the nested mButtons row rather than this bar, so they survive
        // setContent, which re-adds that row as a whole.
        mButtons.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void clearButtons() {
        mButtons.removeAllViews();
    }

    public void showBackButton() {
        // Content of any other type is left as it is; the back button becomes visible even if no
        // click listener has been set.
        if (mContent instanceof ActionBarContent) {
            ((ActionBarContent) mContent).getBackButton().setVisibility(View.VISIBLE);
        }
    }
}

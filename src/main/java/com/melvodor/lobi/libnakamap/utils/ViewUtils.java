/*
 * View helpers: findView is a plain findViewById, and applyDefaults strips scrollbars and
 * overscroll and, for lists, the cache hint, selector and divider.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;

/**
 * View lookups and list defaults.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static View findView(final View parent, final int id) {
        return parent.findViewById(id);
    }

    /**
     * A list without dividers, scrollbars or the overscroll glow, drawn over the screen's
     * background.
     */
    public static void applyDefaults(final View view) {
        view.setVerticalScrollBarEnabled(false);
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A ListView is also an AbsListView, so it gets both this block and the divider removal
        // below; a GridView gets only this one.
        if (view instanceof AbsListView) {
            ((AbsListView) view).setCacheColorHint(Color.TRANSPARENT);
            ((AbsListView) view).setSelector(android.R.color.transparent);
        }
        if (view instanceof android.widget.ListView) {
            ((android.widget.ListView) view).setDivider(null);
        }
    }
}

/*
 * A ViewPager with the two standard view constructors, one for code and one for inflation from a
 * layout, each passing straight to ViewPager with no further setup.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the home screen's tabs.
 */
public class InterceptableViewPager extends ViewPager {

    public InterceptableViewPager(final Context context) {
        super(context);
    }

    /**
     * Used when the pager is inflated from XML; the attributes go to ViewPager unchanged.
     */
    public InterceptableViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}

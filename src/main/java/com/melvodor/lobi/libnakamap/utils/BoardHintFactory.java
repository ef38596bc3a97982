/*
 * Builds the board hint, anchored to the first InterceptableViewPager that Hint.findView finds
 * under the window's decor view. If there is none, the anchor is null.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.app.Activity;

import com.melvodor.lobi.libnakamap.components.InterceptableViewPager;
import com.melvodor.lobi.sdk.R;

/**
 * The hint at the group board of the group list.
 */
public final class BoardHintFactory {

    private BoardHintFactory() {
    }

    public static Hint create(final Activity activity) {
        return new Hint(activity, Hint.findView(activity.getWindow().getDecorView(), InterceptableViewPager.class), R.string.lobi_hint_board_message);
    }
}

/*
 * Builds the menu hint, anchored to the activity's menu button; the button must be in the current
 * layout, or the anchor is null.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.app.Activity;

import com.melvodor.lobi.sdk.R;

/**
 * The hint at the menu button of the group list.
 */
public final class MenuHintFactory {

    private MenuHintFactory() {
    }

    public static Hint create(final Activity activity) {
        return new Hint(activity, activity.findViewById(R.id.lobi_action_bar_menu_button), R.string.lobi_hint_menu_message);
    }
}

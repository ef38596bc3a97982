/*
 * Applies the SDK's action-bar background colour and minimum height to a given bar.
 */
package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.sdk.R;

/**
 * Gives an ActionBar the SDK's look.
 */
public final class ActionBarStyler {

    private ActionBarStyler() {
    }

    public static void apply(final ActionBar actionBar) {
        actionBar.setBackgroundResource(R.color.lobi_action_bar_background);
        // getDimensionPixelSize turns the dimen into whole pixels for this device's density, which
        // is what setMinimumHeight takes.
        actionBar.setMinimumHeight(actionBar.getResources().getDimensionPixelSize(R.dimen.lobi_action_bar_height));
    }
}

/*
 * Builds a Hint for the activity's FixedTab view, carrying the spinner message.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.app.Activity;

import com.melvodor.lobi.libnakamap.components.FixedTab;
import com.melvodor.lobi.sdk.R;

/**
 * The hint at the tabs of the group list.
 */
public final class SpinnerHintFactory {

    private SpinnerHintFactory() {
    }

    public static Hint create(final Activity activity) {
        // Searches the whole window from its decor view, so the content view must already be set.
        return new Hint(activity, Hint.findView(activity.getWindow().getDecorView(), FixedTab.class), R.string.lobi_hint_spinner_message);
    }
}

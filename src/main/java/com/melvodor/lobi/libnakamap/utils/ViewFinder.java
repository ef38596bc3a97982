/*
 * Generic findViewById wrapper whose result is cast to the type the caller expects.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.view.View;

/**
 * Typed findViewById, so holders need no casts. A missing id gives null.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        // A wrong type throws ClassCastException at the caller's assignment, not here.
        return (T) view.findViewById(id);
    }
}

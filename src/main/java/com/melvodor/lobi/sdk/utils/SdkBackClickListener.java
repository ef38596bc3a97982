/*
 * Click listener that finishes the activity it was given, closing that screen.
 */
package com.melvodor.lobi.sdk.utils;

import android.app.Activity;
import android.view.View;

final class SdkBackClickListener implements View.OnClickListener {

    private final Activity activity;

    SdkBackClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}

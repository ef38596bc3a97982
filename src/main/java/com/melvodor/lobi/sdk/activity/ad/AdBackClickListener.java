/*
 * Closes the prize-groups screen it was built with when the back button is tapped.
 */
package com.melvodor.lobi.sdk.activity.ad;

import android.view.View;

class AdBackClickListener implements View.OnClickListener {

    final AdBaseActivity activity;

    AdBackClickListener(AdBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Routes back-button clicks to CommunityActivity.onBackPressed, so a tap walks the category stack
 * like the system back key.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

    final CommunityActivity activity;
    
    BackButtonListener(CommunityActivity _activity) {
        this.activity = _activity;
    }
    
    @Override
    public void onClick(View _view) {
        activity.onBackPressed();
    }

}

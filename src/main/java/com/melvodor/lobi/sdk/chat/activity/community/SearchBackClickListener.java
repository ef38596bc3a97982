/*
 * Back button of the community search: a tap finishes SearchCommunityActivity and keeps no state
 * of its own.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {

    final SearchCommunityActivity activity;

    SearchBackClickListener(SearchCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

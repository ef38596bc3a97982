/*
 * Opens the public group behind a tapped row, taking it from the activity's mGroups at the row's
 * position, which matches the adapter's order.
 */
package com.melvodor.lobi.sdk.activity.ad;

import android.view.View;
import android.widget.AdapterView;

import com.melvodor.lobi.sdk.chat.activity.community.CommunityActivity;

class PrizeGroupClickListener implements AdapterView.OnItemClickListener {

    final AdBaseActivity activity;

    PrizeGroupClickListener(AdBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommunityActivity.openPublicGroup(activity.mGroups.get(position), activity);
    }
}

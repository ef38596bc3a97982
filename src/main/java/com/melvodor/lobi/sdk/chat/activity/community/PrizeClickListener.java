/*
 * On any click opens the "/ad_prize_groups" menu path through AdBaseActivity, whatever view was
 * clicked.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.view.View;

import com.melvodor.lobi.sdk.activity.ad.AdBaseActivity;

class PrizeClickListener implements View.OnClickListener {

    final CategoryFragment fragment;

    PrizeClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AdBaseActivity.startFromMenu("/ad_prize_groups");
    }

}

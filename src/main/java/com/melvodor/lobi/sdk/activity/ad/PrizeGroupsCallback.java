/*
 * onResponse keeps the answer in result and posts this object, and run then reads it, so result is
 * always set before run executes.
 */
package com.melvodor.lobi.sdk.activity.ad;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.GroupDetailList;

/**
 * Lists the prize groups the server answers, on the UI thread.
 */
class PrizeGroupsCallback extends ApiCallback implements Runnable {

    final AdBaseActivity activity;
    GroupDetailList result;

    PrizeGroupsCallback(AdBaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        result = (GroupDetailList) response;
        // The screen's list is changed only inside run, never here.
        runOnUiThread(this);
    }

    @Override
    public void run() {
        activity.showGroups(result.groups);
    }
}

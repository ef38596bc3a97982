/*
 * Response handler for a requested ad: onResponse first runs the parent's handling, then takes the
 * ad from the AdBox reply and posts it to the caller's AdRecommendsResponse on the UI thread.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.AdBox;
import com.melvodor.lobi.libnakamap.value.ValueModel;

/**
 * Stores the recommended ad fetched for RecommendAdManager.requestAd and hands it to the caller's
 * callback on the UI thread.
 */
final class RequestedAdResponse extends NewAdResponse {

    final AdRecommendsResponse callback;

    RequestedAdResponse(RecommendAdManager manager, Context context, AdRecommendsResponse callback) {
        super(manager, context);
        this.callback = callback;
    }

    @Override
    public void onResponse(Object object) {
        super.onResponse(object);
        // The reply must be an AdBox or the cast throws; the ad is read here, before posting, so
        // the task carries it as a final local.
        final ValueModel value = ((AdBox) object).ad;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onRecommendAdValue(value);
            }
        });
    }
}

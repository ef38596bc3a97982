/*
 * API callback that passes a fetched recommended ad to its RecommendAdManager.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.AdBox;
import com.melvodor.lobi.libnakamap.api.ApiCallback;

/**
 * Stores the recommended ad fetched by RecommendAdManager.refresh. A failed fetch is only logged:
 * the ad is fetched in the background and has nothing to show the user.
 */
class NewAdResponse extends ApiCallback {

    final RecommendAdManager manager;

    NewAdResponse(RecommendAdManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public void onResponse(Object object) {
        // The base handling runs before the cast. The result must be an AdBox, and its ad field is
        // what gets cached.
        super.onResponse(object);
        manager.cacheAd(((AdBox) object).ad);
    }

    @Override
    public void onError(int code, String message) {
        // Both failure paths log at info level under the SDK tag and leave the cached ad
        // unchanged.
        Logger.info(SdkConstants.TAG, "recommended ad ng(" + code + ") " + message);
    }

    @Override
    public void onError(Throwable error) {
        Logger.info(SdkConstants.TAG, "recommended ad failed: " + error);
    }
}

/*
 * Callback for an ad click report that logs the result under the ad id. Success responses log
 * "click ok", coded errors log the code and message, and throwable errors are dropped.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.FlagResult;

final class ClickResponseHandler extends ApiCallback {

    final String adId;

    ClickResponseHandler(Context context, String adId) {
        super(context);
        this.adId = adId;
    }

    public void handleClickResult(FlagResult result) {
        if (result.success) {
            Logger.info(SdkConstants.TAG, "click ok: " + adId);
        }
    }

    @Override
    public void onResponse(Object object) {
        // The response must be a FlagResult, because the cast throws ClassCastException for any
        // other type.
        handleClickResult((FlagResult) object);
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onError(int code, String message) {
        Logger.info(SdkConstants.TAG, "click ng(" + code + ") " + message);
    }
}

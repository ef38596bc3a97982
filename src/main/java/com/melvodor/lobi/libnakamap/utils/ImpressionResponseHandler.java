/*
 * Callback for an ad impression report. It logs "impression ok" with the ad id on success, logs
 * the code and message on coded errors, and ignores throwable errors.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.BoolResult;

final class ImpressionResponseHandler extends ApiCallback {

    final String adId;

    ImpressionResponseHandler(Context context, String adId) {
        super(context);
        this.adId = adId;
    }

    public void handleImpressionResult(BoolResult result) {
        if (result.success) {
            Logger.info(SdkConstants.TAG, "impression ok: " + adId);
        }
    }

    @Override
    public void onResponse(Object object) {
        // The response must be a BoolResult, because the cast throws for any other type.
        BoolResult result = (BoolResult) object;
        handleImpressionResult(result);
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onError(int code, String message) {
        Logger.info(SdkConstants.TAG, "impression ng(" + code + ") " + message);
    }
}

/*
 * Handles the conversion-tracking response for ConversionTracker's ad id. It ends install tracking
 * through AppInstallReceiver once the server reports success or an error code below 500.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.FlagValue;
import com.melvodor.lobi.sdk.receiver.AppInstallReceiver;

import java.net.HttpURLConnection;

class ConversionResponseHandler extends ApiCallback {

    final ConversionTracker owner;

    ConversionResponseHandler(ConversionTracker owner, Context context) {
        super(context);
        this.owner = owner;
    }

    public void handleConversionResult(FlagValue result) {
        // The base ApiCallback response handling runs before the log and the success check.
        super.onResponse(result);
        Logger.debug(SdkConstants.TAG, "conversion result: " + owner.adId);
        if (result.success) {
            Logger.debug(SdkConstants.TAG, "conversion ok: " + owner.adId);
            // Only a successful result stops tracking here, and a failed flag leaves it active.
            AppInstallReceiver.stopInstallation(owner.adId);
        }
    }

    @Override
    public void onResponse(Object object) {
        handleConversionResult((FlagValue) object);
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onError(int code, String message) {
        Logger.debug(SdkConstants.TAG, "conversion error: (" + code + ") "
                + message);
        // For example, 404 is below 500, so tracking stops, while 503 leaves it running.
        if (code < HttpURLConnection.HTTP_INTERNAL_ERROR) {
            // stop tracking unless the server itself failed
            AppInstallReceiver.stopInstallation(owner.adId);
        }
    }
}

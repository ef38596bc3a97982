/*
 * Once the install UUID arrives, sends a conversion report for the ad id with the SDK token and
 * that UUID, and handles the reply in ConversionResponseHandler.
 */
package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

final class ConversionTracker implements InstallUuidCallback {
    final String adId;
    
    ConversionTracker(String adId) {
        this.adId = adId;
    }

    @Override
    public void onGetUUID(String installUuid) {
        String token = SdkConstants.getToken();
        Map<String, String> query = new HashMap<String, String>();
        query.put("token", token);
        query.put("ad_id", adId);
        query.put("install_id", installUuid);
        // The handler is given a null Context because none is held here.
        ApiClient.trackConversion(query, new ConversionResponseHandler(this, null));
        Logger.debug(SdkConstants.TAG, "conversion: " + adId);
    }
}

/*
 * Ad tracking around the session token and a preference table: trackAdClick sends a click report,
 * markAdClicked records the ad id in AD_INSTALLATION_TABLE, and trackInstallations later walks
 * that table and starts a ConversionTracker for each recorded id with this install's id.
 */
package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.ranking.bridge.AppIdentity;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's ad tracking: clicks on an ad are reported, and a clicked ad waits in the table
 * AD_INSTALLATION_TABLE until an app install reports its conversion (AppInstallReceiver).
 */
public final class SdkConstants {

    public static final String TAG = "lobi-sdk";

    public static final String AD_INSTALLATION_TABLE = "AD_INSTALLATION";

    private SdkConstants() {
    }

    /**
     * The current user's token, or null when nobody is signed in.
     */
    public static String getToken() {
        return Session.getInstance().getToken();
    }

    /**
     * Reports a click on an ad; inline tells that the ad was shown inside a list.
     */
    public static void trackAdClick(String adId, String trackingCode, boolean inline) {
        final Map<String, String> params = new HashMap<String, String>();
        // When nobody is signed in the token is null; HashMap accepts a null value, so the report
        // is still built and sent.
        params.put("token", getToken());
        params.put("ad_id", adId);
        params.put("tracking_code", trackingCode);
        params.put("inline", inline ? "1" : "0");
        ApiClient.trackClick(params, new ClickResponseHandler(null, adId));
    }

    public static void markAdClicked(String adId) {
        // The ad id is both key and value; trackInstallations reads it back from the key set,
        // which holds each id once however often it is marked.
        PrefStore.setValue(AD_INSTALLATION_TABLE, adId, adId);
    }

    /**
     * Reports a conversion for every clicked ad still waiting for its install.
     */
    public static void trackInstallations() {
        // Each key is cast to String, as markAdClicked stores only strings in this table.
        for (Object adId : PrefStore.getValues(AD_INSTALLATION_TABLE).keySet()) {
            new ConversionTracker((String) adId).onGetUUID(AppIdentity.getInstance().getInstallId());
        }
    }
}

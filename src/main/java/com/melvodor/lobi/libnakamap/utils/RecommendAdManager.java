/*
 * Keeps one recommended ad in a static field and in PrefStore, and fetches a new one from the ad
 * API when needed. requestAd answers from memory, then from PrefStore, and asks the server only
 * when both are empty. refresh clears both stores and fetches again when no fetch time is known or
 * the last fetch is at least a day old. cacheAd stores a given ad in both places and stamps the
 * fetch time, which drives the expiry check.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.libnakamap.value.ValueModel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RecommendAdManager {
    public static RecommendAdManager instance;

    public static ValueModel cachedAd;
    public static Date lastFetchTime;

    private RecommendAdManager() {
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static RecommendAdManager getInstance() {
        if (instance == null) {
            instance = new RecommendAdManager();
        }

        return instance;
    }

    private void sendAdRequest(ApiCallback cb) {
        // A null callback sends no request at all.
        if (cb != null) {
            final Map<String, String> params = new HashMap<>();

            final UserValue user = Session.getCurrentUser();
            params.put("token", user.getToken());
            params.put("inline", "1");

            ApiClient.getAdRecommends(params, cb);
        }
    }

    void cacheAd(ValueModel value) {
        // A null value is ignored, so the cache and the fetch time keep their previous values.
        if (value != null) {
            cachedAd = value;

            PrefStore.setRecommendAd(value);
            lastFetchTime = new Date();
        }
    }

    public void refresh(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null.");
        }

        // isExpired already returns true when lastFetchTime is null, so either test leads to a
        // fetch. A fetch 25 hours ago gives 90,000,000 ms, which is at least 86,400,000, so it is
        // refetched.
        if (lastFetchTime == null || isExpired() == true) {
            cachedAd = null;
            PrefStore.deleteRecommendAd();

            // Both stores are emptied before the request goes out, so until a response arrives,
            // requestAd finds nothing and sends its own request.
            sendAdRequest(new NewAdResponse(this, context));
        }
    }

    public void requestAd(Context context, AdRecommendsResponse adResponseCallback) {
        // Without a callback or a context the call does nothing.
        if (adResponseCallback != null && context != null) {
            if (cachedAd != null) {
                adResponseCallback.onRecommendAdValue(cachedAd);
            } else {
                final ValueModel ad = PrefStore.getRecommendAd();
                if (ad != null) {
                    // An ad loaded from PrefStore is put back into memory, but lastFetchTime is
                    // not set here.
                    cachedAd = ad;
                    adResponseCallback.onRecommendAdValue(ad);
                } else {
                    sendAdRequest(new RequestedAdResponse(this, context, adResponseCallback));
                }
            }
        }
    }

    // A fetched ad is kept for one day.
    public boolean isExpired() {
        if (lastFetchTime == null) {
            return true;
        }

        final Date time = new Date();

        final long diff = time.getTime() - lastFetchTime.getTime();

        // 1000*60*60*24 is 86,400,000 ms and fits in an int; an ad exactly 24 hours old already
        // counts as expired.
        return diff >= 1000*60*60*24;
    }
}

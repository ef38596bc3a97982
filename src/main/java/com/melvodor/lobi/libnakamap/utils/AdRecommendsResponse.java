/*
 * Callback through which a caller is given the recommended ad value once it has been found.
 */
package com.melvodor.lobi.libnakamap.utils;

import com.melvodor.lobi.libnakamap.value.ValueModel;

/**
 * Receives the recommended ad that RecommendAdManager.requestAd finds.
 */
public interface AdRecommendsResponse {
    void onRecommendAdValue(ValueModel value);
}

/*
 * Hands a LobiCoreAPI callback to NakamapApi.ResultCallback for the fetch-by-external-id request;
 * only the callback reaches the superclass.
 */
package com.melvodor.lobi.sdk.chat;

import android.content.Context;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.net.NakamapApi;

/**
 * Reports the group fetched by external id as onResult(0, {"uid", "name", "stream_host"}), or the
 * error with its status.
 */
final class FetchGroupCallbackAdapter extends NakamapApi.ResultCallback {

    FetchGroupCallbackAdapter(final Context context, final APICallback callback) {
        super(callback);
    }
}

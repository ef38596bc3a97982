/*
 * Receives a group list from the search API and hands it to the UI thread as a
 * SearchResultRunnable, which replaces the activity adapter's rows.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.GroupDetailList;

class SearchResultCallback extends ApiCallback {

    final SearchCommunityActivity activity;

    SearchResultCallback(SearchCommunityActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        showResult((GroupDetailList) response);
    }

    public void showResult(GroupDetailList result) {
        runOnUiThread(new SearchResultRunnable(this, result));
    }

}

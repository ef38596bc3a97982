/*
 * Response handler for a user report. After the base handling, a successful response shows a
 * "reported" toast on the UI thread through ToastRunnable, using the owning ReportMenu's context.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.ErrorAwareFlag;
import com.melvodor.lobi.sdk.R;

class ReportCallback extends ApiCallback<ErrorAwareFlag> {
    final ReportMenu owner;

    ReportCallback(ReportMenu owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onResponse(ErrorAwareFlag response) {
        super.onResponse(response);
        // An unsuccessful flag shows no toast.
        if (response.success) {
            showToast(owner.context.getString(R.string.lobi_reported));
        }
    }

    void showToast(String message) {
        runOnUiThread(new ToastRunnable(this, message));
    }


}

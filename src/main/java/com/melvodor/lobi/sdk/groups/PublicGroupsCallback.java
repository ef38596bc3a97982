/*
 * Receives the result of the own-profile public groups request and moves it onto the UI thread,
 * where UpdatePublicGroupsRunnable rebuilds the list. PublicGroupsSection calls setDialog,
 * setInflater and setContainer before sending the request. The runnable reads dialog, inflater,
 * container, section and fragment directly from this object.
 */
package com.melvodor.lobi.sdk.groups;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.PublicGroupList;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;

final class PublicGroupsCallback extends ApiCallback {
    PublicGroupsSection section;

    LobiProgressDialog dialog;

    LayoutInflater inflater;

    LinearLayout container;

    final Fragment fragment;

    private final Activity activity;

    public PublicGroupsCallback(Activity activity, Fragment fragment, PublicGroupsSection section) {
        super(activity);
        this.activity = activity;
        this.fragment = fragment;
        this.section = section;
    }

    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    public void setDialog(LobiProgressDialog dialog) {
        this.dialog = dialog;
        // The dialog is kept in both places: the field is the one UpdatePublicGroupsRunnable
        // dismisses.
        super.setProgress(this.dialog);
    }

    public void handleResult(PublicGroupList value) {
        // Views may only be touched on the main thread, so the rebuild is posted there.
        this.activity.runOnUiThread(new UpdatePublicGroupsRunnable(this, value));
    }

    @Override
    public void onResponse(Object value) {
        // The cast assumes getMyGroups delivers a PublicGroupList; any other type throws
        // ClassCastException here.
        handleResult((PublicGroupList) value);
    }
}

/*
 * Ties a group-detail request to its progress dialog. setDialog gives the dialog to both this
 * class and the base callback. A reply is cast to Group and posted to the activity's UI thread as
 * an OpenGroupRunnable, which reads the dialog field from this callback.
 */
package com.melvodor.lobi.sdk.groups;

import android.app.Activity;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.Group;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;

/**
 * Loads one group's details for a tapped row and, on success, opens that group's chat.
 */
final class OpenGroupCallback extends ApiCallback {
    LobiProgressDialog dialog;

    private final Activity activity;

    public OpenGroupCallback(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setDialog(LobiProgressDialog dialog) {
        this.dialog = dialog;
        // The base callback also gets the dialog; OpenGroupRunnable dismisses it through the
        // dialog field, so this setter must run before the request.
        super.setProgress(this.dialog);
    }

    public void handleResult(Group value) {
        // Opening the chat touches dialogs and routing, so it is posted to the activity's UI
        // thread.
        this.activity.runOnUiThread(new OpenGroupRunnable(this, value));
    }

    @Override
    public void onResponse(Object value) {
        // The response must be a Group, else the cast throws.
        handleResult((Group) value);
    }
}

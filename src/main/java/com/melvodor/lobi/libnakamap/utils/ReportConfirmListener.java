/*
 * Confirm handler of the report dialog. It dismisses the dialog and hides the tapped view. It then
 * sends the report with the session token, the owning ReportMenu's user id and the typed reason,
 * and the owner's ReportCallback receives the result.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.view.View;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.components.CustomDialog;
import com.melvodor.lobi.libnakamap.components.ReasonInput;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.HashMap;
import java.util.Map;

class ReportConfirmListener implements View.OnClickListener {
    final ReportMenu owner;
    final CustomDialog dialog;
    final ReasonInput reasonInput;

    ReportConfirmListener(ReportMenu owner, CustomDialog dialog,
                          ReasonInput reasonInput) {
        this.owner = owner;
        this.dialog = dialog;
        this.reasonInput = reasonInput;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The tapped view is hidden before the request is sent.
        v.setVisibility(View.GONE);
        final UserValue user = Session.getCurrentUser();

        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", user.getToken());
        params.put("user", owner.userId);
        // The reason is sent exactly as typed, so an empty input sends an empty string.
        params.put("reason", reasonInput.getText().toString());
        ApiClient.reportUser(params, owner.callback);
    }
}

/*
 * Cancel handler of the report dialog. It dismisses the dialog and hides the tapped view without
 * sending any report.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.view.View;

import com.melvodor.lobi.libnakamap.components.CustomDialog;

class ReportCancelListener implements View.OnClickListener {
    final ReportMenu owner;
    final CustomDialog dialog;

    ReportCancelListener(ReportMenu owner, CustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        v.setVisibility(View.GONE);
    }
}

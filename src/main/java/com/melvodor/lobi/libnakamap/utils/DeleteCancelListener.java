/*
 * Negative-button handler of the delete-chat confirmation dialog. It only dismisses the dialog, so
 * no delete request is sent.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.view.View;

import com.melvodor.lobi.libnakamap.components.CustomDialog;

class DeleteCancelListener implements View.OnClickListener {
    final DeleteChatListener owner;
    final CustomDialog dialog;

    DeleteCancelListener(DeleteChatListener owner, CustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

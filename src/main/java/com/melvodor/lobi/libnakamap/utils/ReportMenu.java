/*
 * Click handler for the report entry of a more menu: onClick closes the popup and shows a dialog
 * holding a ReasonInput, and its confirm and cancel buttons get listeners built from this menu,
 * the dialog and the input.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;
import android.view.View;

import com.melvodor.lobi.libnakamap.components.CustomDialog;
import com.melvodor.lobi.libnakamap.components.MoreMenuPopup;
import com.melvodor.lobi.libnakamap.components.ReasonInput;
import com.melvodor.lobi.sdk.R;

/**
 * The "report" entry of a chat's more menu: asks for a reason, then reports the chat's author.
 */
class ReportMenu implements View.OnClickListener {
    /**
     * Package-private so the confirm and cancel listeners, which receive this menu, can read its
     * context, popup, user id and callback.
     */
    final Context context;
    final MoreMenuPopup popup;
    final String userId;
    final ReportCallback callback;

    ReportMenu(Context context, MoreMenuPopup popup, String userId) {
        this.context = context;
        this.popup = popup;
        this.userId = userId;
        this.callback = new ReportCallback(this, context);
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the dialog is built, so the two are never on screen
        // together.
        popup.dismiss();
        final CustomDialog dialog = CustomDialog.create(context,
                context.getString(R.string.lobi_please_enter_your_reason_of_accusing));
        final ReasonInput reasonInput = new ReasonInput(context);
        dialog.setContent(reasonInput);
        dialog.setPositiveButton(context.getString(R.string.lobi_accuse),
                new ReportConfirmListener(this, dialog, reasonInput));
        dialog.setNegativeButton(context.getString(R.string.lobi_cancel),
                new ReportCancelListener(this, dialog));
        dialog.show();
    }
}

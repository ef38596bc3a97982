/*
 * Click handler for the delete entry of a chat's more menu. It closes the popup and shows a
 * confirmation dialog whose delete button goes to DeleteConfirmListener and whose cancel button
 * goes to DeleteCancelListener. The uid, chatId and callback kept here are read by
 * DeleteConfirmListener when the request is sent.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;
import android.view.View;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.components.CustomDialog;
import com.melvodor.lobi.libnakamap.components.MoreMenuPopup;
import com.melvodor.lobi.sdk.R;

final class DeleteChatListener implements View.OnClickListener {
    final Context context;
    final MoreMenuPopup popup;

    final String uid;
    final String chatId;

    final ApiCallback deleteCallback;

    DeleteChatListener(Context context,
                       MoreMenuPopup popup,
                       String uid,
                       String chatId) {
        this.context = context;
        this.popup = popup;

        this.uid = uid;
        this.chatId = chatId;

        // One DeleteCallback is built per listener and reused for each confirmed delete; it
        // reloads the chats when this listener's context is a ChatActivity.
        this.deleteCallback = new DeleteCallback(this, this.context);
    }

    @Override
    public void onClick(View v) {
        // The popup is closed before the dialog is created and shown.
        this.popup.dismiss();
        final CustomDialog dialog = CustomDialog
                .create(this.context, this.context.getString(R.string.lobi_delete_this_chat));

        dialog.setPositiveButton(this.context.getString(R.string.lobi_delete),
                new DeleteConfirmListener(this, dialog));
        dialog.setNegativeButton(this.context.getString(R.string.lobi_cancel),
                new DeleteCancelListener(this, dialog));
        dialog.show();
    }
}

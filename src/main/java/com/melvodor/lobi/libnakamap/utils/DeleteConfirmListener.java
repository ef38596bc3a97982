/*
 * Positive-button handler of the delete-chat dialog. It dismisses the dialog, then sends the
 * delete request with the session token plus the uid and chat id kept by the owning
 * DeleteChatListener.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.view.View;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.components.CustomDialog;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.HashMap;
import java.util.Map;

class DeleteConfirmListener implements View.OnClickListener {

    final DeleteChatListener owner;
    final CustomDialog dialog;

    DeleteConfirmListener(DeleteChatListener owner, CustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // A current session user must exist here, because its token is read directly.
        final UserValue user = Session.getCurrentUser();
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", user.getToken());
        params.put("uid", this.owner.uid);
        params.put("id", this.owner.chatId);

        // The owner's shared DeleteCallback receives the response.
        ApiClient.deleteChat(params, this.owner.deleteCallback);
    }
}

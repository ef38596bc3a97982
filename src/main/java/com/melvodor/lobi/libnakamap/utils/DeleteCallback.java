package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.sdk.chat.activity.ChatActivity;

/**
 * Once the chat is deleted, the chat screen it was deleted from loads its list again.
 */
class DeleteCallback extends ApiCallback {
    final DeleteChatListener owner;

    DeleteCallback(DeleteChatListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onResponse(Object obj) {
        super.onResponse(obj);
        if (owner.context instanceof ChatActivity) {
            ((ChatActivity) owner.context).loadChats();
        }
    }
}

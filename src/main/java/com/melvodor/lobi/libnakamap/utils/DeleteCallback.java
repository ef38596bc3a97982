package com.melvodor.lobi.libnakamap.utils;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiCallback;

/**
 * Adds no handling of its own, so results are handled entirely by ApiCallback.
 */
class DeleteCallback extends ApiCallback {
    final DeleteChatListener owner;

    DeleteCallback(DeleteChatListener owner, Context context) {
        super(context);
        this.owner = owner;
    }
}

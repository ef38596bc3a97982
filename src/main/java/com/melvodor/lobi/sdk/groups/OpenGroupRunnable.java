/*
 * Runs the UI-thread half of opening a group. It closes the loading dialog held by the callback
 * and converts the API group into a GroupDetailValue. It then caches that value for the current
 * user and routes to the group chat path, with the stream host, gid and the value itself in a
 * Bundle.
 */
package com.melvodor.lobi.sdk.groups;

import android.os.Bundle;

import com.melvodor.lobi.libnakamap.api.Group;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.ValueConverter;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

class OpenGroupRunnable implements Runnable {
    final OpenGroupCallback callback;

    final Group response;

    OpenGroupRunnable(OpenGroupCallback callback, Group response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // The dialog is dismissed before conversion, so it closes even when the response cannot be
        // turned into a value.
        this.callback.dialog.dismiss();
        GroupDetailValue detail = ValueConverter.toGroupDetailValue(this.response.group);
        // When conversion yields null, nothing is saved and no navigation happens; the user only
        // sees the dialog close.
        if (detail != null) {
            // The detail is stored under the signed-in user's uid, so the cache is kept per user.
            PrefStore.saveGroupDetail(detail, Session.getCurrentUser().getUid());
            Bundle bundle = new Bundle();
            bundle.putString("path", "/grouplist/chat");
            bundle.putString("streamHost", detail.getStreamHost());
            bundle.putString("gid", detail.getUid());
            bundle.putParcelable("GroupDetailValue", detail);
            PathRouter.startPath(bundle);
        }
    }
}

/*
 * Dismisses the owning GroupEnterCallback's progress indicator and then starts navigation to the
 * path described by the stored Bundle, in that order.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.os.Bundle;

import com.melvodor.lobi.libnakamap.components.PathRouter;

class DismissRunnable implements Runnable {

    final GroupEnterCallback owner;
    final Bundle args;

    DismissRunnable(GroupEnterCallback owner, Bundle args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public void run() {
        owner.mProgress.dismiss();
        PathRouter.startPath(args);
    }

}

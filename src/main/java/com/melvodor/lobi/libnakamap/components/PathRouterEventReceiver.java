/*
 * A BroadcastReceiver tied to one Activity that subscribes through LocalBroadcastManager, so it
 * hears only broadcasts sent within the app process. register builds its filter by calling the
 * overridable addActions and should be paired with unregister.
 */
package com.melvodor.lobi.libnakamap.components;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Local broadcasts of one screen, registered by BaseActivity.onCreate(Bundle, receiver) for the
 * screen's life. Subclasses choose the actions in addActions. A PathRouter.ACTION_PATH broadcast
 * opens the path in its extras over this screen.
 */
public class PathRouterEventReceiver extends BroadcastReceiver {

    protected final Activity mActivity;

    public PathRouterEventReceiver(final Activity activity) {
        mActivity = activity;
    }

    /**
     * Empty by default, so a plain instance registers with no actions and receives nothing; a
     * subclass must add PathRouter.ACTION_PATH here for onReceive's path handling to run.
     */
    protected void addActions(final IntentFilter intentFilter) {
    }

    public final void register() {
        final IntentFilter intentFilter = new IntentFilter();
        addActions(intentFilter);
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(this, intentFilter);
    }

    public final void unregister() {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(this);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Broadcasts without extras are ignored, since startPath reads the path from the extras
        // bundle.
        if (PathRouter.ACTION_PATH.equals(intent.getAction()) && intent.getExtras() != null) {
            PathRouter.startPath(intent.getExtras());
        }
    }
}

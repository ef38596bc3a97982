package com.melvodor.lobi.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.sdk.LobiCore;

/**
 * The "/" entry of the SDK screens. A game (or an app link) starts it with a path and extras; it
 * opens the path's registered screen through PathRouter, and then finishes.
 */
public class RootActivity extends BaseActivity {

    public static void startActivity(final String path) {
        startActivity(path, new Bundle());
    }

    public static void startActivity(final String path, final Bundle extras) {
        final Context context = LobiCore.sharedInstance().getContext();
        PathRouter.setContext(context);
        final Intent intent = new Intent(context, RootActivity.class);
        intent.putExtras(extras);
        intent.putExtra(PathRouter.EXTRA_PATH, path);
        // Started from the game's application context, which is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString(PathRouter.EXTRA_PATH) != null) {
            PathRouter.startPath(extras);
        }
        finish();
    }
}

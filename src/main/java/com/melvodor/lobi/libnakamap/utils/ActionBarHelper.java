/*
 * Static helpers that fill in the action bar of an SDK screen. setupTitle copies the activity's
 * title into the bar's content, and setupButtons adds a close button that routes back to the root
 * path. The two methods are independent and can be called in either order.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.app.Activity;
import android.view.View;

import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarButton;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.sdk.R;

/**
 * Sets up the action bar of a screen opened from the SDK's menu: the screen's title and a close
 * button back to the bottom screen of the SDK.
 */
public final class ActionBarHelper {

    private ActionBarHelper() {
    }

    /**
     * The bar's content must be an ActionBarContent or the cast throws. A null title becomes the
     * text "null" through String.valueOf.
     */
    public static void setupTitle(final Activity activity, final ActionBar actionBar) {
        ((ActionBarContent) actionBar.getContent()).setText(String.valueOf(activity.getTitle()));
    }

    public static void setupButtons(final Activity activity, final ActionBar actionBar) {
        final ActionBarButton close = new ActionBarButton(activity);
        close.setIconImage(R.drawable.lobi_action_bar_button_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Closes by routing to PATH_ROOT through PathRouter rather than by finishing the
                // activity.
                PathRouter.popToPath(PathRouter.PATH_ROOT);
            }
        });
        actionBar.addButton(close);
    }
}

/*
 * Supplies the menu layout through getLayoutId; the base constructor then looks for the title and
 * back button ids in it, so that layout must contain them too.
 */
package com.melvodor.lobi.libnakamap.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melvodor.lobi.sdk.R;

/**
 * ActionBarContent of the home screen: a menu button before the title and the account button
 * (lobi_action_bar_account) after it.
 */
public class ActionBarMenuContent extends ActionBarContent {

    public ActionBarMenuContent(final Context context) {
        super(context);
    }

    public ActionBarMenuContent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lobi_action_bar_content_menu;
    }

    public void setOnMenuButtonClickListener(final View.OnClickListener listener) {
        // The button is looked up again on each call; a null listener just clears its click
        // handler.
        findViewById(R.id.lobi_action_bar_menu_button).setOnClickListener(listener);
    }
}

/*
 * Tap handler for a chat row's more button. It shows that row's MoreMenuPopup as a drop-down
 * anchored to the tapped view.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.view.View;

import com.melvodor.lobi.libnakamap.components.MoreMenuPopup;

class MoreMenuClickListener implements View.OnClickListener {
    final ChatItemHolder owner;
    final MoreMenuPopup popup;

    MoreMenuClickListener(ChatItemHolder owner, MoreMenuPopup popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.showAsDropDown(v);
    }
}

/*
 * Tap handler for a chat picture. It turns off the item's auto-scroll and, when a light-box
 * listener is set, hands it the tapped image view.
 */
package com.melvodor.lobi.libnakamap.utils;

import android.view.View;
import android.widget.ImageView;

import com.melvodor.lobi.libnakamap.value.ChatValue;

final class ImageClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The tapped view must be an ImageView tagged with its ChatListItem.
        final ChatListItem item = (ChatListItem) v.getTag();
        final ChatValue chatValue = (ChatValue) item.getValue();
        item.setAutoScroll(false);
        final ImageView iv = (ImageView) v;
        if (item.getLightBoxListener() != null) {
            item.getLightBoxListener().onShowLightBox(iv);
        }
    }
}

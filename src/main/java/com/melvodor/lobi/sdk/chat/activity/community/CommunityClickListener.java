/*
 * Opens the community screen by giving PathRouter a bundle that holds only the path "/community".
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.os.Bundle;
import android.view.View;

import com.melvodor.lobi.libnakamap.components.PathRouter;

/**
 * The public tab's footer row opens the community.
 */
class CommunityClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "/community");
        PathRouter.startPath(bundle);
    }
}

/*
 * Opens the community search path for the activity's current category and passes the category id
 * as "gid" in the routing Bundle. With no current category the click does nothing.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.os.Bundle;
import android.view.View;

import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.value.PublicCategoryValue;

class SearchButtonClickListener implements View.OnClickListener {

    final CommunityActivity activity;

    SearchButtonClickListener(CommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The category is read at click time, so it follows whichever category the activity is
        // showing.
        final PublicCategoryValue category = activity.mCurrentCategory;
        if (category == null) {
            return;
        }

        final Bundle data = new Bundle();
        data.putString("path", "/community/search");
        data.putString("gid", category.getId());
        PathRouter.startPath(data);

    }

}

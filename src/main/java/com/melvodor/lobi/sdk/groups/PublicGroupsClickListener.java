/*
 * Handles the see-more row. A tap routes to the full public groups list of the profile's user,
 * passing that user's uid and name in the Bundle for the /profile/public_groups path.
 */
package com.melvodor.lobi.sdk.groups;

import android.os.Bundle;
import android.view.View;

import com.melvodor.lobi.libnakamap.components.PathRouter;

class PublicGroupsClickListener implements View.OnClickListener {
    final PublicGroupsSection section;

    PublicGroupsClickListener(PublicGroupsSection section) {
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("path", "/profile/public_groups");
        // section.user is read at click time; the section sets it once from the StatusValue in its
        // constructor.
        bundle.putString("EXTRA_USER_UID", this.section.user.getUid());
        bundle.putString("EXTRA_USER_NAME", this.section.user.getName());
        PathRouter.startPath(bundle);
    }
}

/*
 * Opens the public groups visibility settings path when the help icon is tapped; the held section
 * is never read.
 */
package com.melvodor.lobi.sdk.groups;

import android.view.View;

import com.melvodor.lobi.libnakamap.components.PathRouter;

class SectionHelpClickListener implements View.OnClickListener {
    final PublicGroupsSection section;

    SectionHelpClickListener(PublicGroupsSection section) {
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        PathRouter.openPath("/profile/public_groups_visibility");
    }
}

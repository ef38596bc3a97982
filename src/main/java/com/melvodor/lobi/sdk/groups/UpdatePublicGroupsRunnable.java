/*
 * Rebuilds the own-profile public groups list on the UI thread from a getMyGroups response. It
 * closes the loading dialog, clears the container and adds one row per returned pair through
 * PublicGroupsSection.bindGroupItem.
 */
package com.melvodor.lobi.sdk.groups;

import android.view.View;

import com.melvodor.lobi.libnakamap.api.PublicGroupList;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.sdk.chat.R;

import java.util.List;

class UpdatePublicGroupsRunnable implements Runnable {
    final PublicGroupsCallback callback;

    final PublicGroupList response;

    UpdatePublicGroupsRunnable(PublicGroupsCallback callback, PublicGroupList response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // dialog is set only through setDialog, so this check covers callbacks built without one.
        if (this.callback.dialog != null) {
            this.callback.dialog.dismiss();
        }
        // With no fragment on the callback, no rows are built, though the dialog was still
        // dismissed above.
        if (this.callback.fragment != null) {
            this.callback.container.removeAllViews();
            // Each pair holds a GroupDetailValue first and its visibility string second;
            // bindGroupItem shows that string because showVisibility is true.
            for (Pair pair : (List<Pair>) this.response.groups) {
                View list_item = this.callback.inflater.inflate(R.layout.lobi_group_public_list_item, null);
                this.callback.section.bindGroupItem(list_item, (GroupDetailValue)pair.first, true, (String)pair.second);
                this.callback.container.addView(list_item);
            }
        }
    }
}

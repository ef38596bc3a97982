/*
 * Opens a public group's chat from the list, ignoring taps on header and footer rows.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;

/**
 * A public group's row opens its chat as a public group, the way the community opens one.
 */
class PublicGroupClickListener implements AdapterView.OnItemClickListener {
    final PublicGroupListFragment fragment;

    PublicGroupClickListener(PublicGroupListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Header rows are counted in pos; with one header, pos 3 is item 2, and a tap on the
        // header gives -1.
        pos -= this.fragment.listView.getHeaderViewsCount();
        // Negative positions (headers) and positions past the data (footers) are ignored.
        if (pos < 0 || pos >= this.fragment.publicAdapter.getCount()) {
            return;
        }
        GroupDetailValue group = this.fragment.publicAdapter.getGroupItem(pos).group;
        Bundle bundle = new Bundle();
        bundle.putString("path", "/grouplist/chat");
        bundle.putString("gid", group.getUid());
        // The same extras the community uses: the gid selects the group, and the type and stream
        // host go along with it.
        bundle.putString("type", "Public");
        bundle.putString("streamHost", group.getStreamHost());
        PathRouter.startPath(bundle);
    }
}

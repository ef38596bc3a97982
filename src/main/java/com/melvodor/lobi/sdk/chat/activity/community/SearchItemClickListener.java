/*
 * Opens the public group of a tapped search result. The position is used as the adapter index
 * directly, with no header adjustment, and FROM_CATEGORY_ID is removed rather than set as
 * CategoryListItemClickListener does.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchCommunityActivity activity;
    final Context context;

    SearchItemClickListener(SearchCommunityActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        final GroupListItem item = activity.mAdapter.getItemAt(position);
        if (item == null) {
            return;
        }

        PrefStore.remove("FROM_CATEGORY_ID");
        CommunityActivity.openPublicGroup(item.group, context);

    }

}

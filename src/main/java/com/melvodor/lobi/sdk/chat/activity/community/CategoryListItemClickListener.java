/*
 * Handles taps on the category list by mapping the tapped row to an adapter entry, after skipping
 * list header rows, and acting on the entry's tag. A "category" entry stores its id under
 * FROM_CATEGORY_ID and then either loads the category tree by id or opens the category in a new
 * fragment. A "group" entry opens that public group, and other tags are ignored.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.value.PublicCategoryValue;


class CategoryListItemClickListener implements AdapterView.OnItemClickListener {

    final ListView listView;
    final Context context;
    final CategoryFragment fragment;

    CategoryListItemClickListener(CategoryFragment fragment, ListView listView, Context context) {
        this.fragment = fragment;
        this.listView = listView;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header views but adapter indexes do not; with two headers, position
        // 2 maps to index 0, and positions 0 and 1 return here.
        final int index = position - listView.getHeaderViewsCount();
        if (index < 0) {
            return;
        }

        Pair item = fragment.mAdapter.getItemAt(index);
        if ("category".equals(item.first)) {
            PublicCategoryValue category = (PublicCategoryValue) item.second;
            CommunityActivity activity = (CommunityActivity) fragment.getActivity();
            PrefStore.put("FROM_CATEGORY_ID", category.getId());
            // A category with no child items, or one whose child icons the activity won't show, is
            // fetched through loadPublicGroupsTree; otherwise it opens in place with
            // createFragment and then enterCategory.
            if (category.getItems() == null || category.getItems().size() <= 0 || !activity.canDisplayChildIcon(category)) {
                activity.loadPublicGroupsTree(category.getId());
            } else {
                activity.createFragment(category);
                activity.enterCategory(category, false);
            }
        } else if ("group".equals(item.first)) {
            GroupListItem group = (GroupListItem) item.second;
            if (group != null) {
                CommunityActivity.openPublicGroup(group.group, context);
            }
        }
    }
}

/*
 * Splits one inflated community row into its category part and its group part, each with its own
 * holder, so that getView can show either one.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.view.View;

import com.melvodor.lobi.sdk.chat.R;

final class ItemViewHolder {

    final TitleRowHolder categoryHolder;

    final GroupItemHolder groupHolder;

    ItemViewHolder(View rootView) {
        categoryHolder = new TitleRowHolder(rootView.findViewById(R.id.lobi_community_list_item_category));
        groupHolder = new GroupItemHolder(rootView.findViewById(R.id.lobi_group_list_item));
    }

}

/*
 * Holds a category row's container, which getView toggles visible, and the ListRow inside it whose
 * content slots show the icon, title and trailing view.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.view.View;

import com.melvodor.lobi.libnakamap.components.ListRow;
import com.melvodor.lobi.sdk.chat.R;

final class TitleRowHolder {

    final View view;

    final ListRow titleRow;

    TitleRowHolder(View view) {
        this.view = view;
        titleRow = (ListRow) view.findViewById(R.id.lobi_community_title_row);
    }

}

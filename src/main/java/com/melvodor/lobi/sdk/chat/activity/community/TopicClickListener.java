/*
 * The tap calls createFragment and then enterCategory on the activity with the same category
 * value, which was converted from a topic when TopicsCallback built the row.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.view.View;

import com.melvodor.lobi.libnakamap.value.PublicCategoryValue;

/**
 * A topic opens like a category whose groups are already at hand.
 */
class TopicClickListener implements View.OnClickListener {

    final CommunityActivity activity;
    final PublicCategoryValue category;

    TopicClickListener(CommunityActivity activity, PublicCategoryValue category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        activity.createFragment(category);
        activity.enterCategory(category, false);
    }
}

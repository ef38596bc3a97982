/*
 * Receives the topic list from an API call, stores it in topics and reposts itself with
 * runOnUiThread. There run inflates one row for each topic that CommunityActivity.chooseTopics
 * selects, sets its title and description, and appends it to the header. Each row gets a
 * TopicClickListener holding the topic converted to a category value.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.value.TopicValue;

import java.util.List;

/**
 * Fills the topics header with a row for each topic chosen from the server's topics; a row opens
 * the topic's groups as a category.
 */
public class TopicsCallback extends ApiCallback implements Runnable {

    final CategoryFragment fragment;
    final LinearLayout header;
    List topics;

    public TopicsCallback(CategoryFragment fragment, LinearLayout header) {
        super(null);
        this.fragment = fragment;
        this.header = header;
    }

    @Override
    public void onResponse(Object response) {
        topics = (List) response;
        // topics is written before the post, so run on the UI thread reads the list from this
        // response.
        runOnUiThread(this);
    }

    @Override
    public void run() {
        final CommunityActivity activity = (CommunityActivity) fragment.getActivity();
        // A detached fragment has no activity; the topics are then not shown.
        if (activity == null) {
            return;
        }
        final LayoutInflater inflater = LayoutInflater.from(activity);
        for (Object item : CommunityActivity.chooseTopics(topics)) {
            final TopicValue topic = (TopicValue) item;
            // Inflated against header without attaching, so the addView below adds each row
            // exactly once.
            final View row = inflater.inflate(com.melvodor.lobi.sdk.R.layout.lobi_community_topic_item, header, false);
            ((TextView) row.findViewById(com.melvodor.lobi.sdk.R.id.lobi_community_topic_title)).setText(topic.getTitle());
            ((TextView) row.findViewById(com.melvodor.lobi.sdk.R.id.lobi_community_topic_description)).setText(topic.getDescription());
            row.setOnClickListener(new TopicClickListener(activity, activity.convertTopicValue(topic)));
            header.addView(row);
        }
    }
}

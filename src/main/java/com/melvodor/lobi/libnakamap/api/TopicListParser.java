/*
 * Parses a topic list reply into TopicValue objects through one shared instance, skipping any
 * array entry that is not a JSON object.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.TopicValue;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * {"topics": [topic, ...]} as a List of TopicValue; an "error" reply gives null.
 */
public final class TopicListParser implements Parser {

    private static final TopicListParser INSTANCE = new TopicListParser();

    private TopicListParser() {
    }

    public static TopicListParser getInstance() {
        return INSTANCE;
    }

    @Override
    public Object parse(Object validResponse) {
        final JSONObject json = (JSONObject) validResponse;
        // A null input fails here with NullPointerException. An error reply gives null rather than
        // an empty list, so callers can tell a failed request from an empty result.
        if (json.has("error")) {
            return null;
        }
        final List<TopicValue> topics = new ArrayList<TopicValue>();
        // A missing topics key, or one that is not an array, gives an empty list, not null: {}
        // parses to [].
        final JSONArray array = json.optJSONArray("topics");
        if (array != null) {
            for (int i = 0, len = array.length(); i < len; i++) {
                final JSONObject item = array.optJSONObject(i);
                // optJSONObject gives null for an entry that is not an object, so [{...}, 3]
                // yields one topic.
                if (item != null) {
                    topics.add(new TopicValue(item));
                }
            }
        }
        return topics;
    }
}

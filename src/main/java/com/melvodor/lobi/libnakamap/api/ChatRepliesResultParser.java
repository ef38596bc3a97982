/*
 * Turns a replies reply into a ChatRepliesResult using one shared instance. A null source throws
 * NullPointerException.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.ChatValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the "chats" of a replies reply; null when the reply has "error".
 */
public final class ChatRepliesResultParser implements Parser<ChatRepliesResult, JSONObject> {
    private static final ChatRepliesResultParser instance = new ChatRepliesResultParser();

    private ChatRepliesResultParser() {
    }

    public static ChatRepliesResultParser getInstance() {
        return instance;
    }

    @Override
    public ChatRepliesResult parse(final JSONObject source) {
        if (source.has("error")) {
            return null;
        }
        List chats = new ArrayList();
        // A missing or non-array "chats" key gives an empty list, not null.
        JSONArray array = source.optJSONArray("chats");
        for (int i = 0, len = array == null ? 0 : array.length(); i < len; i++) {
            JSONObject item = array.optJSONObject(i);
            // Items that are not JSON objects are skipped, so [{..}, 3, {..}] gives two ChatValue
            // entries.
            if (item != null) {
                chats.add(new ChatValue(item));
            }
        }
        return new ChatRepliesResult(chats);
    }
}

/*
 * Parses one chat message from JSON into immutable fields, building a UserValue for the sender, a
 * ChatReferValue per object in "refers", and a Replies holder whose chats are themselves
 * ChatValues, so replies nest through this same constructor.
 */
package com.melvodor.lobi.libnakamap.value;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat message: "id", "type" ("normal", "shout", ...), "content_type" ("stamp" for a stamp),
 * "message", "url" (its picture or link), "created_at" (seconds since the epoch), "user", "refers"
 * (an array of {@link ChatReferValue}) and "replies" ({"count", "chats": [...]}).
 */
public class ChatValue {

    /**
     * The replies to a chat: the ones sent along ("chats", never null) and how many there are
     * ("count").
     */
    public static class Replies {

        private final int count;

        private final List<ChatValue> chats = new ArrayList<ChatValue>();

        public Replies(JSONObject json) {
            // A null json, meaning no "replies" object, gives count 0 and an empty list; count is
            // taken as given and never checked against the list's size.
            this.count = json == null ? 0 : json.optInt("count", 0);
            final JSONArray items = json == null ? null : json.optJSONArray("chats");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    final JSONObject item = items.optJSONObject(i);
                    // Entries that are not objects are skipped, so the list can be shorter than
                    // the array.
                    if (item != null) {
                        chats.add(new ChatValue(item));
                    }
                }
            }
        }

        public int getCount() {
            return count;
        }

        public List<ChatValue> getChats() {
            return chats;
        }
    }

    private final String id;

    private final String type;

    private final String contentType;

    private final String message;

    private final String url;

    private final long createdAt;

    private final UserValue user;

    private final List<ChatReferValue> refers = new ArrayList<ChatReferValue>();

    private final Replies replies;

    public ChatValue(JSONObject json) {
        // Missing id, content_type and url stay null, so check them before use; the other strings
        // are never null.
        this.id = json.optString("id", null);
        this.type = json.optString("type", "normal");
        this.contentType = json.optString("content_type", null);
        this.message = json.optString("message", "");
        this.url = json.optString("url", null);
        // Seconds since the epoch, 0 when missing; multiply by 1000 for a milliseconds time.
        this.createdAt = json.optLong("created_at", 0);
        // The sender is always built, even with no "user" object, in which case UserValue receives
        // null.
        this.user = new UserValue(json.optJSONObject("user"));
        final JSONArray referItems = json.optJSONArray("refers");
        if (referItems != null) {
            for (int i = 0; i < referItems.length(); i++) {
                final JSONObject refer = referItems.optJSONObject(i);
                if (refer != null) {
                    refers.add(new ChatReferValue(refer));
                }
            }
        }
        // Replies are likewise always present, empty when the chat has none.
        this.replies = new Replies(json.optJSONObject("replies"));
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContentType() {
        return contentType;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public UserValue getUser() {
        return user;
    }

    /**
     * Returns the live list, so changes made by a caller show in this chat.
     */
    public List<ChatReferValue> getRefers() {
        return refers;
    }

    public Replies getReplies() {
        return replies;
    }
}

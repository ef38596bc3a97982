/*
 * Immutable reference attached to a chat, read from JSON once in the constructor.
 */
package com.melvodor.lobi.libnakamap.value;

import org.json.JSONObject;

/**
 * What a chat refers to (a link shown under the message): "type", "title", "description", "image",
 * "link".
 */
public class ChatReferValue {

    private final String type;

    private final String title;

    private final String description;

    private final String image;

    private final String link;

    /**
     * A number in any key comes back as its text, so "type": 2 gives "2".
     */
    public ChatReferValue(JSONObject json) {
        // Every field falls back to an empty string, so none of the getters ever returns null.
        this.type = json.optString("type", "");
        this.title = json.optString("title", "");
        this.description = json.optString("description", "");
        this.image = json.optString("image", "");
        this.link = json.optString("link", "");
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}

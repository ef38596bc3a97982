/*
 * Parses one notification from JSON into fixed fields, and getTime feeds SortableItem with the
 * creation time. The sender is always built, the group only when present, and the items are kept
 * as raw JSONObjects.
 */
package com.melvodor.lobi.libnakamap.value;

import com.melvodor.lobi.libnakamap.notification.SortableItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One notification: "id" (also the paging cursor), "type" (e.g. "invited"), "title", "message",
 * "icon", "created_at" (seconds since the epoch), "user" (who it is from), "group" (the group it is
 * about, if any) and "items" (its entries, kept as given). Newer notifications sort first.
 */
public class NotificationValue extends SortableItem {

    private final String id;

    private final String type;

    private final String title;

    private final String message;

    private final String icon;

    private final long createdAt;

    private final UserValue user;

    private final GroupValue group;

    private final List<JSONObject> items = new ArrayList<JSONObject>();

    public NotificationValue(JSONObject json) {
        // Only id falls back to null; the other strings fall back to an empty string.
        this.id = json.optString("id", null);
        this.type = json.optString("type", "");
        this.title = json.optString("title", "");
        this.message = json.optString("message", "");
        this.icon = json.optString("icon", "");
        this.createdAt = json.optLong("created_at", 0);
        // Built even without a "user" object, in which case UserValue receives null.
        this.user = new UserValue(json.optJSONObject("user"));
        final JSONObject groupJson = json.optJSONObject("group");
        // Unlike the user, a missing "group" leaves null, so check getGroup before use.
        this.group = groupJson == null ? null : new GroupValue(groupJson);
        final JSONArray entries = json.optJSONArray("items");
        if (entries != null) {
            for (int i = 0; i < entries.length(); i++) {
                final JSONObject entry = entries.optJSONObject(i);
                // Non-object entries are skipped; kept ones are the same JSONObjects as in the
                // source array.
                if (entry != null) {
                    items.add(entry);
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getIcon() {
        return icon;
    }

    public UserValue getUser() {
        return user;
    }

    public GroupValue getGroup() {
        return group;
    }

    public List<JSONObject> getItems() {
        return items;
    }

    @Override
    public long getTime() {
        // In seconds since the epoch, not milliseconds, and 0 when "created_at" is missing.
        return createdAt;
    }
}

/*
 * Wraps a group's JSONObject: the constructor reads every field once into finals and keeps the
 * object for toJSONObject and parceling, and identity rests on uid alone. Timestamps arrive in
 * seconds and are returned in milliseconds, and flags are true only for the text "1".
 */
package com.melvodor.lobi.libnakamap.value;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A group as lists and details show it: "uid", "name", "description", "icon", "type" (the viewer's
 * relation to it; "mine" for the leader), "stream_host", "members_count", "last_chat_at" and
 * "updated_at" (seconds since the epoch), and the flags "is_official", "is_verified", "is_hello",
 * "has_more_groups" ("1" is true). Two values with the same uid are equal.
 */
public class GroupDetailValue implements IconValue, Parcelable {

    /**
     * Kept as the source for toJSONObject and writeToParcel; changes made to it later reach the
     * parcel but not the stored fields.
     */
    private final JSONObject json;

    private final String uid;

    private final String name;

    private final String description;

    private final String icon;

    private final String type;

    private final String streamHost;

    private final int membersCount;

    private final long lastChatAt;

    private final long updatedAt;

    private final boolean official;

    private final boolean verified;

    private final boolean hello;

    private final boolean moreGroups;

    /**
     * A null json (a list entry without its "group") gives an empty group.
     */
    public GroupDetailValue(JSONObject json) {
        // Substituting an empty object lets every field take its default and keeps toJSONObject
        // from returning null.
        this.json = json == null ? new JSONObject() : json;
        this.uid = this.json.optString("uid", null);
        this.name = this.json.optString("name", "");
        this.description = this.json.optString("description", "");
        this.icon = this.json.optString("icon", "");
        this.type = this.json.optString("type", "");
        this.streamHost = this.json.optString("stream_host", "");
        this.membersCount = this.json.optInt("members_count", 0);
        this.lastChatAt = this.json.optLong("last_chat_at", 0);
        this.updatedAt = this.json.optLong("updated_at", 0);
        // optString turns a JSON number 1 into "1", so it counts as true, but a JSON boolean true
        // gives "true" and counts as false.
        this.official = "1".equals(this.json.optString("is_official", "0"));
        this.verified = "1".equals(this.json.optString("is_verified", "0"));
        this.hello = "1".equals(this.json.optString("is_hello", "0"));
        this.moreGroups = "1".equals(this.json.optString("has_more_groups", "0"));
    }

    public String getUid() {
        return uid;
    }

    /**
     * Same value as getUid; getRole and getMemberCount below are likewise aliases.
     */
    public String getGid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getRole() {
        return type;
    }

    /**
     * A new GroupType on each call, wrapping the same type text.
     */
    public GroupType getGroupType() {
        return new GroupType(type);
    }

    public boolean isOwner() {
        return "mine".equals(type);
    }

    public String getStreamHost() {
        return streamHost;
    }

    public int getMemberCount() {
        return membersCount;
    }

    public int getMembersCount() {
        return membersCount;
    }

    /**
     * In milliseconds, as DateUtils.formatTime shows it.
     */
    public long getLastChatTime() {
        // A stored 1500000000 seconds becomes 1500000000000; a missing key stays 0.
        return lastChatAt * 1000L;
    }

    /**
     * In milliseconds, as DateUtils.formatTime shows it.
     */
    public long getUpdatedAt() {
        return updatedAt * 1000L;
    }

    public boolean isOfficial() {
        return official;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isHello() {
        return hello;
    }

    public boolean hasMoreGroups() {
        return moreGroups;
    }

    public JSONObject toJSONObject() {
        return json;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two nulls as equal, so any two values without a uid are equal to
        // each other.
        return o instanceof GroupDetailValue && TextUtils.equals(((GroupDetailValue) o).uid, uid);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null uid hashes to 0, the same for all such values.
        return uid == null ? 0 : uid.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the JSON text goes into the parcel; the reader parses it again, so all fields are
        // derived afresh.
        dest.writeString(json.toString());
    }

    public static final Parcelable.Creator<GroupDetailValue> CREATOR = new Parcelable.Creator<GroupDetailValue>() {
        @Override
        public GroupDetailValue createFromParcel(Parcel source) {
            try {
                return new GroupDetailValue(new JSONObject(source.readString()));
            } catch (JSONException e) {
                // Text that fails to parse gives an empty group rather than an exception.
                return new GroupDetailValue(null);
            }
        }

        @Override
        public GroupDetailValue[] newArray(int size) {
            return new GroupDetailValue[size];
        }
    };
}

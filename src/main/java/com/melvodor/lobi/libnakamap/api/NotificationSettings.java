/*
 * Holds notification and auto-add settings read once from a JSON object into final fields, with
 * the nested push object handed to PushSettings.
 */
package com.melvodor.lobi.libnakamap.api;

import org.json.JSONObject;

public final class NotificationSettings {

    public final boolean searchable;

    public final PushSettings push;

    public final boolean autoAddFacebook;

    public final boolean autoAddEmail;

    public final boolean autoAddMixi;

    public final boolean autoAddTwitter;

    public final boolean receiveFriendsNotice;

    public final boolean receiveNewsNotice;

    public NotificationSettings(JSONObject json) {
        // Each flag is true only when the key's value is the string "1"; a missing key gives an
        // empty string and so false, as do "0" or a boolean true.
        searchable = "1".equals(json.optString("searchable"));
        // A missing or non-object push entry arrives as null, which PushSettings turns into
        // default values.
        push = new PushSettings(json.optJSONObject("push"));
        autoAddFacebook = "1".equals(json.optString("auto_add_facebook"));
        autoAddEmail = "1".equals(json.optString("auto_add_email"));
        autoAddMixi = "1".equals(json.optString("auto_add_mixi"));
        autoAddTwitter = "1".equals(json.optString("auto_add_twitter"));
        receiveFriendsNotice = "1".equals(json.optString("receive_friends_notice"));
        receiveNewsNotice = "1".equals(json.optString("receive_news_notice"));
    }
}

/*
 * Static helpers used by the SDK's screens. The back helper replaces the action bar's back handler
 * with one that finishes the given activity. Both timestamp methods store the current time in
 * milliseconds under the same LAST_SEEN_AT key. The topics helper returns a header at once and
 * starts a request whose TopicsCallback fills that header later.
 */
package com.melvodor.lobi.sdk.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.sdk.R;
import com.melvodor.lobi.sdk.chat.activity.community.CategoryFragment;
import com.melvodor.lobi.sdk.chat.activity.community.TopicsCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * What the SDK's screens do differently from the chat app they come from: a back button that
 * returns to the game, and the time the user last looked at the group list.
 */
public final class SDKBridge {

    private SDKBridge() {
    }

    /**
     * The action bar's back button leaves the SDK's screen for the game below it.
     */
    public static void setBackButtonForSDK(final Activity activity, final ActionBar actionBar) {
        // The cast requires the action bar's content to be an ActionBarContent; any other content
        // type throws ClassCastException here.
        final ActionBarContent content = (ActionBarContent) actionBar.getContent();
        content.setOnBackButtonClickListener(new SdkBackClickListener(activity));
    }

    /**
     * Writes exactly what updateLastSeenAt writes, so destroying the group list also counts as a
     * last look.
     */
    public static void onGroupListActivityDestroy() {
        PrefStore.put("LAST_SEEN_AT", Long.valueOf(System.currentTimeMillis()));
    }

    public static void updateLastSeenAt() {
        PrefStore.put("LAST_SEEN_AT", Long.valueOf(System.currentTimeMillis()));
    }

    /**
     * The topics header of the community's top category: empty at first, it gets the rows of the
     * topics chosen from those the server answers.
     */
    public static View communityGetTopics(final CategoryFragment fragment, final LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller places the returned view.
        final LinearLayout header = (LinearLayout) inflater.inflate(R.layout.lobi_community_topics_header, null);
        final Map<String, Object> params = new HashMap<String, Object>();
        // Needs a signed-in user, because getCurrentUser's result is used without a null check.
        params.put("token", Session.getCurrentUser().getToken());
        ApiClient.getCommunityTopics(params, new TopicsCallback(fragment, header));
        // Returned before the request finishes, so the header is empty until TopicsCallback adds
        // rows.
        return header;
    }
}

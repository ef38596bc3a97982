package com.melvodor.lobi.sdk.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.utils.Logger;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.LobiCoreAPI;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.activity.RootActivity;
import com.melvodor.lobi.sdk.net.NakamapApi;
import com.melvodor.lobi.sdk.utils.UnityUtils;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Static entry points for chat screens and app links. Most of them call LobiCore.assertSetup
 * before doing anything else.
 */
public class LobiChat {
    /**
     * Only one listener is held at a time, and setting a new one replaces the old one. A null
     * listener makes later links go back to the cache.
     */
    private static AppLinkCallback sAppLinkCallback;

    public static enum GroupListType {
        Public("public"),
        Private("private");

        private final String value;

        GroupListType(final String v) {
            this.value = v;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Returns early, without a request, when callbackErrorIfCurrentUserNotSet returns true.
     */
    public static final void create1on1GroupWithUserExternalId(String exID,
            final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        NakamapApi.create1on1GroupWithUserExternalId(exID, new UidLookupCallback(callback));
    }

    public interface AppLinkCallback {
        /**
         * called when an app link is received.
         * 
         * it's not called when the app link is received before
         * {@link LobiChat#setAppLinkListener(AppLinkCallback)}, but the data is kept in the SDK itself, so you can get
         * the data by {@link LobiChat#setAppLinkListener(AppLinkCallback)} later.
         * 
         * @param data application data which you set to the link
         */
        void onAppLinkReceived(final String data);
    }

    /**
     * hands the app link data to the listener, or caches it until a listener is set.
     */
    static void onAppLink(final String data) {
        // With no listener, the data is kept under "applinkDataCache" so that setAppLinkListener
        // can deliver it later.
        if (sAppLinkCallback == null) {
            PrefStore.put("applinkDataCache", data);
        } else {
            sAppLinkCallback.onAppLinkReceived(data);
            // The cache is removed only after delivery, so a cached link is handed to a listener
            // once.
            PrefStore.remove("applinkDataCache");
        }
        // This runs in both branches, whether the data was delivered or cached.
        UnityUtils.startUnityPlayerActivity();
    }

    /**
     * set App link callback
     * 
     * @param callback receives app link callback by it
     */
    public static void setAppLinkListener(final AppLinkCallback callback) {
        // The field is assigned before the cache is read, so the onAppLink call below takes the
        // delivery branch and clears the cache. With a null callback, the data is stored back
        // again.
        sAppLinkCallback = callback;
        final String applinkDataCache = (String) PrefStore
                .get("applinkDataCache");
        if (applinkDataCache != null) {
            onAppLink(applinkDataCache);
        }
    }

    /**
     * opens the chat of the group with the given external id
     */
    public static void openChatWithGroupExternalId(final String groupExternalId,
            final String groupName) {
        LobiCore.assertSetup();
        final Bundle extras = new Bundle();
        extras.putString("target_join_group_exid", groupExternalId);
        extras.putString("target_join_group_name", groupName);
        RootActivity.startActivity("/grouplist/chat", extras);
    }

    /**
     * The argument is a group external id. No group name is passed.
     */
    public static void openChatWithGroupID(final String groupExternalId) {
        LobiCore.assertSetup();
        openChatWithGroupExternalId(groupExternalId, null);
    }

    public static void openChatWithGroupExternalIdWithMessage(final String groupExternalId,
            final String message) {
        LobiCore.assertSetup();
        // This public variant always passes a null group name.
        openChatWithGroupExternalIdWithMessageImpl(groupExternalId, null, message);
    }

    /**
     * joins the group, or keeps the group and message pending until the terms of use are accepted.
     */
    private static void openChatWithGroupExternalIdWithMessageImpl(
            final String groupExternalId, final String groupName, final String message) {
        Logger.v("nakamap-sdk", "groupExId: " + groupExternalId);
        Logger.v("nakamap-sdk", "groupName: " + groupName);
        // A missing session value counts as not accepted.
        if (!(Boolean) Session.getValue("hasAcceptedTermsOfUse", Boolean.FALSE)) {
            final Bundle bundle = new Bundle();
            bundle.putString("pending_group_ex_id", groupExternalId);
            if (groupName != null) {
                bundle.putString("pending_group_name", groupName);
            }
            if (message != null) {
                bundle.putString("pending_message", message);
            }
            RootActivity.startActivity("/grouplist/chat", bundle);
        } else {
            final HashMap<String, String> params = new HashMap<String, String>();
            // Precondition: a current user is set, because its token is read directly with no
            // check on this path.
            final UserValue user = Session.getCurrentUser();
            params.put("token", user.getToken());
            params.put("group_ex_id", groupExternalId);
            if (groupName != null) {
                params.put("name", groupName);
            }
            ApiClient.joinGroupWithExId(params, new GroupJoinCallback(null, user, message));
        }
    }

    /**
     * opens the chat of the group with the given external id for viewing
     */
    public static void peekChatWithGroupExternalId(final String groupExternalId) {
        LobiCore.assertSetup();
        final Bundle extras = new Bundle();
        extras.putString("target_peek_group_exid", groupExternalId);
        RootActivity.startActivity("/grouplist/chat", extras);
    }

    public static final void presentGroupList() {
        RootActivity.startActivity("/grouplist");
    }

    /**
     * it opens public/private chat tab by the parameter.
     * 
     * @param groupListType any value other than Private is treated as Public tab.
     */
    public static final void presentGroupListWithGroupListType(final GroupListType groupListType) {
        final Bundle extras = new Bundle();
        extras.putString("path", "/grouplist");
        // Only Private opens the private tab. The argument must be non-null, or equals throws a
        // NullPointerException.
        extras.putBoolean("open_private_tab", groupListType.equals(GroupListType.Private));
        PathRouter.startPath(extras);
    }

    /**
     * presents the invitation view for an invitation link, otherwise hands the url to another app.
     * 
     * @param url
     * @return true if the url is an invitation link
     */
    public static boolean showInvitation(final String url) {
        LobiCore.assertSetup();
        boolean ret = true;
        // The whole url must match: http or https, then "/invite/", then one or more word
        // characters. A trailing slash or a query string fails the match.
        final Pattern p = Pattern.compile("https?://lobi.co/invite/\\w+");
        if (p.matcher(url).matches()) {
            final Bundle extras = new Bundle();
            extras.putString("path", "/invitation");
            extras.putString("EXTRA_URL", url);
            extras.putString("EXTRA_TITLE", " ");
            // When signed in, the root path is opened first and the invitation path is started
            // after it.
            if (LobiCore.isSignedIn()) {
                PathRouter.openPath("/");
            }
            PathRouter.startPath(extras);
        } else {
            ret = false;
            try {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // Context that need not be an Activity.
                LobiCore.sharedInstance().getContext()
                        .startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (final ActivityNotFoundException e) {
                // If no app handles the url, the error is only logged and false is still returned.
                e.printStackTrace();
            }
        }
        return ret;
    }
}

/*
 * Exposes the SDK's chat server operations as static calls that each report through an
 * APICallback. Every public method first asserts SDK setup and then asks LobiCoreAPI to report a
 * missing current user through the callback, returning early when it does. Most then forward their
 * arguments unchanged to the matching NakamapApi call. fetchGroupWithExternalId and
 * postGroupJoinWithExId instead build a parameter map from the session token and call ApiClient
 * through callback adapters. The id-less getUnreadGroupCount refreshes a new GroupListCache
 * instead. The class keeps no state of its own between calls.
 */
package com.melvodor.lobi.sdk.chat;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.LobiCoreAPI;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.chat.groups.GroupListCache;
import com.melvodor.lobi.sdk.net.NakamapApi;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class LobiChatAPI {

    public static final void addFriendsWithExternalIds(final List externalIds,
            final APICallback callback) {
        // assertSetup runs before the user check, so a call made before setup stops there instead
        // of reaching the callback; the same two-step guard opens every method below.
        LobiCore.assertSetup();
        // When no current user is set, the error is delivered through the callback itself, so the
        // method just returns and no request is sent.
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        // externalIds is a raw List and is handed on as is, with no check for empty or duplicate
        // entries here.
        NakamapApi.addFriendsWithExternalIDs(externalIds, callback);
    }

    public static final void addGroupMembersWithExternalIds(final String groupExID,
            final List externalIds, final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        NakamapApi.addUsersWithExternalIDs(groupExID, externalIds, callback);
    }

    public static final void askUnlockStamp(final String stampPackId, final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        NakamapApi.askStampUnlocked(stampPackId, callback);
    }

    public static final void changeLeaderWithExternalId(final String groupExID,
            final String userExID, final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        // Both the group and the new leader are named by external id, in that order.
        NakamapApi.changeLeaderWithExternalID(groupExID, userExID, callback);

    }

    public static final void deleteGroupWithExternalId(final String externalId,
            final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        NakamapApi.deleteGroupWithExternalID(externalId, callback);
    }

    public static final void fetchGroupWithExternalId(final String groupExternalId,
            final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }

        // The request is built by hand here rather than through NakamapApi, and the user check
        // above is what this relies on, since the current user's token is read with no null test.
        final HashMap<String, String> params = new HashMap<String, String>();
        final UserValue user = Session.getCurrentUser();
        params.put("token", user.getToken());
        params.put("group_ex_id", groupExternalId);

        // Fetching goes through ApiClient.listGroups with only the token and the group external
        // id. The result is adapted by FetchGroupCallbackAdapter.
        ApiClient.listGroups(params, new FetchGroupCallbackAdapter(
                LobiCore.sharedInstance().getContext(), callback));
    }

    public static final void getUnreadGroupCount(final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        // Without an id the count comes from refreshing a GroupListCache created for this call
        // alone, so nothing cached is shared between calls.
        new GroupListCache().refresh(callback);
    }

    public static final void getUnreadGroupCount(final String externalId,
            final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        // With an id the unread count is requested for that one group from NakamapApi instead of
        // from the group list cache.
        NakamapApi.getUnreadChatCountWithExternalID(externalId, callback);
    }

    public static final void joinGroupWithExternalId(final String groupExternalId,
            final String groupName, final LobiCoreAPI.APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        // Joins through NakamapApi; postGroupJoinWithExId below joins the same kind of group by
        // calling ApiClient directly.
        NakamapApi.joinGroupWithExternalID(groupExternalId, groupName, callback);
    }

    public static final void kickUserWithExternalId(final String groupExternalId,
            final String externalId, final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        NakamapApi.kickUserWithExternalID(groupExternalId, externalId, callback);
    }

    /**
     * it leaves the group that has the groupExternalId.
     */
    public static final void partGroupWithExternalId(final String groupExternalId,
            final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        // Only the group external id is sent; the user who leaves comes from the session.
        NakamapApi.partGroupWithExternalID(groupExternalId, callback);
    }

    /**
     * post message
     * 
     * @param groupExternalId the unique id for specify the group.
     * @param message
     * @param localImageUrl the image file.
     * @param callback
     */
    public static final void postChatWithGroupExternalId(final String groupExternalId,
            final String message, final File localImageUrl, final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        // localImageUrl is a File, not a URL string, and is passed on untouched along with the
        // message.
        NakamapApi.postChatWithGroupExternalId(groupExternalId, message, localImageUrl, callback);
    }

    /**
     * @param groupName may be null
     */
    public static final void postGroupJoinWithExId(final String groupExternalId,
            final String groupName, final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }

        // Same request shape as the join in LobiChat once the terms of use are accepted: token and
        // group_ex_id, plus name only when groupName is not null, so a null name leaves the key
        // out rather than sending an empty value.
        final HashMap<String, String> params = new HashMap<String, String>();
        final UserValue user = Session.getCurrentUser();
        params.put("token", user.getToken());
        params.put("group_ex_id", groupExternalId);
        if (groupName != null) {
            params.put("name", groupName);
        }

        // Joining is sent as joinGroupWithExId. The adapter receives null as its first argument.
        ApiClient.joinGroupWithExId(params, new JoinCallbackAdapter(null,
                callback));
    }

    public static final void removeFriendWithExternalId(final String externalId,
            final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        NakamapApi.removeFriendWithExternalID(externalId, callback);
    }

    public static final void unlockStamp(final String stampPackId, final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        // askUnlockStamp above sends the same stamp pack id to a different NakamapApi call.
        NakamapApi.unlockStamp(stampPackId, callback);
    }

    public static final void updateGroupWithExternalId(final String externalId, final String name,
            final String description, final APICallback callback) {
        LobiCore.assertSetup();
        if (LobiCoreAPI.callbackErrorIfCurrentUserNotSet(callback)) {
            return;
        }
        // Name and description are forwarded as given; this method does not check either one for
        // null.
        NakamapApi.updateGroupWithExternalID(externalId, name, description, callback);
    }
}

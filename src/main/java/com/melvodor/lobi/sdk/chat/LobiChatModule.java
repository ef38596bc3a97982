/*
 * Plugs the chat features into the SDK's path routing and profile screen. overrideRouting is given
 * an intent by a RootActivity. A view intent on the app's own link scheme becomes app link data
 * for LobiChat, and other intents open a chat screen using the extras that LobiChat's open and
 * peek methods put in. registerPath maps the route strings to their activities, and getProfileView
 * builds the public groups section of a profile.
 */
package com.melvodor.lobi.sdk.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.value.StatusValue;
import com.melvodor.lobi.sdk.LobiCore;
import com.melvodor.lobi.sdk.activity.RootActivity;
import com.melvodor.lobi.sdk.activity.friend.SearchFriendActivity;
import com.melvodor.lobi.sdk.activity.group.ContactDeleteListActivity;
import com.melvodor.lobi.sdk.activity.group.CreateNewGroupActivity;
import com.melvodor.lobi.sdk.activity.invitation.InvitationActivity;
import com.melvodor.lobi.sdk.activity.profile.ProfileActivity;
import com.melvodor.lobi.sdk.activity.profile.ProfilePublicGroupsActivity;
import com.melvodor.lobi.sdk.activity.profile.ProfilePublicGroupsVisibilityActivity;
import com.melvodor.lobi.sdk.activity.ad.AdBaseActivity;
import com.melvodor.lobi.sdk.chat.activity.ChatActivity;
import com.melvodor.lobi.sdk.chat.activity.community.CommunityActivity;
import com.melvodor.lobi.sdk.chat.activity.community.SearchCommunityActivity;
import com.melvodor.lobi.sdk.chat.activity.group.GroupListActivity;
import com.melvodor.lobi.sdk.groups.PublicGroupsSection;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Lobi Module used for overriding routing and for the public groups section on Profile View.
 */
public class LobiChatModule {

    /**
     * @param activity a container
     * @param intent
     * @return returns true if works any route. otherwise returns false.
     */
    public static boolean overrideRouting(final RootActivity activity, final Intent intent) {
        // Starts true; only the extras branch sets it false, when the intent has no extras or none
        // of the chat keys.
        boolean ret = true;

        final String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            final Uri uri = intent.getData();
            if (("nakamapapp-" + LobiCore.sharedInstance().getClientId()).equals(uri.getScheme())
                    && "app".equals(uri.getHost())) {
                try {
                    final String PREFIX = "nakamapapp-"
                            + LobiCore.sharedInstance().getClientId() + "://app/";
                    final String dataString = URLDecoder.decode(uri.toString(), "UTF-8");
                    if (dataString.indexOf(PREFIX) == 0) {
                        final String data = dataString.substring(PREFIX.length());
                        Log.v("nakamap-sdk", "received app link data: " + data);
                        LobiChat.onAppLink(data);
                    }
                } catch (final UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // The container finishes for every link on this scheme and host, including when
                // decoding failed or the prefix did not match.
                activity.finish();
            }
        } else {
            final Bundle extras = intent.getExtras();
            if (extras == null) {
                ret = false;
            } else {
                final String peekGroupExId = extras.getString("target_peek_group_exid");
                final String joinGroupExId = extras.getString("target_join_group_exid");
                final String joinGroupName = extras.getString("target_join_group_name");
                // A join request wins when both join and peek keys are present; joinGroupName may
                // be null, as openChatWithGroupID passes none.
                if (joinGroupExId != null) {
                    ChatActivity.startCreateChatActivity(joinGroupExId, joinGroupName);
                } else if (peekGroupExId != null) {
                    ChatActivity.startPeekChatActivity(peekGroupExId);
                } else {
                    ret = false;
                }
            }
        }

        return ret;
    }

    /**
     * Links each route string to the activity that opens for it; "/grouplist" and
     * "/grouplist/chat" are the paths LobiChat starts.
     */
    public static void registerPath() {
        PathRouter.registerPath("/grouplist", GroupListActivity.class);
        PathRouter.registerPath("/grouplist/chat", ChatActivity.class);
        PathRouter.registerPath("/community", CommunityActivity.class);
        PathRouter.registerPath("/community/search", SearchCommunityActivity.class);
        PathRouter.registerPath(ProfileActivity.PATH_PROFILE, ProfileActivity.class);
        PathRouter.registerPath(ProfilePublicGroupsActivity.PATH_PROFILE_PUBLIC_GROUPS,
                ProfilePublicGroupsActivity.class);
        PathRouter.registerPath(ProfilePublicGroupsVisibilityActivity.PATH_PROFILE_PUBLIC_GROUPS_VISIBILITY,
                ProfilePublicGroupsVisibilityActivity.class);
        PathRouter.registerPath(SearchFriendActivity.PATH_ADD_FRIEND_SEARCH, SearchFriendActivity.class);
        // SearchFriendActivity is registered under two separate paths, so both routes open the
        // same activity.
        PathRouter.registerPath(SearchFriendActivity.PATH_SEARCH_FRIEND, SearchFriendActivity.class);
        PathRouter.registerPath(ContactDeleteListActivity.PATH_CONTACTS_DELETE, ContactDeleteListActivity.class);
        PathRouter.registerPath(InvitationActivity.PATH_INVITATION, InvitationActivity.class);
        PathRouter.registerPath(CreateNewGroupActivity.PATH_NEW, CreateNewGroupActivity.class);
        PathRouter.registerPath(AdBaseActivity.PATH_PRIZE_GROUPS, AdBaseActivity.class);
    }

    public static String versionName() {
        // A fixed version string for this module, returned without any lookup.
        return "5.2.1";
    }

    public static void getProfileView(final StatusValue status, final Fragment fragment,
            Context context, final boolean isMe, final String token) {
        // The constructed section is not kept; whatever it does to the profile happens inside its
        // constructor.
        new PublicGroupsSection(status, fragment, context, isMe, token);
    }
}

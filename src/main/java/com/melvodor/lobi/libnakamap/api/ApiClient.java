package com.melvodor.lobi.libnakamap.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs API requests on a shared thread pool.
 */
public class ApiClient {
    /**
     * Shared by every task and read again at each step of a request, so change it before starting
     * requests, not while they run.
     */
    private static ServerConfig config;

    /**
     * Unbounded cached pool: each request gets a new or idle thread, so requests run concurrently
     * with no ordering between them. Tasks such as GetGroupTask call their ResponseCallback on
     * these threads, not on the UI thread.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * The token gate of every task that calls checkToken; setSession may replace it. SignUpFreeTask
     * never reads it.
     */
    private static Session session = new Session();

    /**
     * Bound to the main looper at class load, so posts from pool threads run on the UI thread.
     */
    static final Handler mainHandler = new Handler(
        Looper.getMainLooper());

    static {
        // LobiApiConfig is the default until setConfig replaces it.
        ApiClient.config = new LobiApiConfig();
    }

    /**
     * Both session accessors lock ApiClient.class, so a session set on one thread is seen by later
     * gets on any thread.
     */
    public synchronized static void setSession(Session session) {
        ApiClient.session = session;
    }

    public synchronized static Session getSession() {
        return ApiClient.session;
    }
    
    public static ServerConfig getConfig() {
        return config;
    }

    /**
     * Replaces the server for every request that reads the config afterwards, including ones
     * already running.
     */
    public static void setConfig(ServerConfig config) {
        ApiClient.config = config;
    }

    /**
     * @return the executor
     */
    public final static ExecutorService getExecutor() {
        // Shared by every execute method; shutting it down makes each later execute throw
        // RejectedExecutionException.
        return executor;
    }

    /**
     * Returns at once; the task runs on the pool and reports only through the callback. The params
     * map is passed along, not copied, and several tasks remove keys from it, so give each call
     * its own map.
     */
    public final static void joinGroupWithExId(final Map params,
            final ResponseCallback listener) {
        executor.execute(new JoinWithExIdTask(params, listener));
    }

    public final static void executePostGroups(final Map params,
            final ResponseCallback listener) {
        executor.execute(new PostGroups(params, listener));
    }

    public final static void executePostSearchableSettings(final Map params,
            final ResponseCallback listener) {
        executor.execute(new PostSearchableSettings(params, listener));
    }

    public final static void executeGetSettings(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GetSettings(params, listener));
    }

    public final static void executeGetMe(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GetMe(params, listener));
    }

    public final static void executePostCover(final Map params,
            final ResponseCallback listener) {
        executor.execute(new PostCover(params, listener));
    }

    public final static void executePostIcon(final Map params,
            final ResponseCallback listener) {
        executor.execute(new PostIcon(params, listener));
    }

    public final static void executeGetBlockingUsers(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GetBlockingUsers(params, listener));
    }

    public final static void executeRemoveBlockingUsers(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RemoveBlockingUsers(params, listener));
    }

    public final static void executePostBlockingUsers(final Map params,
            final ResponseCallback listener) {
        executor.execute(new PostBlockingUsers(params, listener));
    }

    public final static void executePostProfile(final Map params,
            final ResponseCallback listener) {
        executor.execute(new PostProfile(params, listener));
    }

    public final static void executePostExId(final Map params,
            final ResponseCallback listener) {
        executor.execute(new PostExId(params, listener));
    }

    public final static void executeRemoveContactsLegacy(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RemoveContactsLegacy(params, listener));
    }

    public final static void executeRemoveContacts(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RemoveContacts(params, listener));
    }

    public final static void executeGetContacts(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GetContacts(params, listener));
    }

    public final static void executePostContactsLegacy(final Map params,
            final ResponseCallback listener) {
        executor.execute(new PostContactsLegacy(params, listener));
    }

    public final static void executePostContacts(final Map params,
            final ResponseCallback listener) {
        executor.execute(new PostContacts(params, listener));
    }

    public final static void executeGroupListTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupListTask(params, listener));
    }

    public final static void executeSignUpFreeTask(final Map params,
            final ResponseCallback listener) {
        // SignUpFreeTask posts to /2/signup/free without checking the session token, so it can run
        // before setSession.
        executor.execute(new SignUpFreeTask(params, listener));
    }

    public final static void executeAddGroupMembersTask(final Map params,
            final ResponseCallback listener) {
        // uid goes into the path and is removed from params; the other params are posted as the
        // form body.
        executor.execute(new AddGroupMembersTask(params, listener));
    }

    public final static void executeGroupWallpaperRemoveTask(
            final Map params, final ResponseCallback listener) {
        executor.execute(new GroupWallpaperRemoveTask(params, listener));
    }

    public final static void executeGroupMembersTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupMembersTask(params, listener));
    }

    public final static void executeGroupChatRemoveTask(
            final Map params, final ResponseCallback listener) {
        executor.execute(new GroupChatRemoveTask(params, listener));
    }

    public final static void executeGroupPartTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupPartTask(params, listener));
    }

    public final static void executeGroupPartsTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupPartsTask(params, listener));
    }

    public final static void executeGroupKickTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupKickTask(params, listener));
    }

    public final static void executeGroupKickAllTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupKickAllTask(params, listener));
    }

    public final static void executeGroupPushTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupPushTask(params, listener));
    }

    public final static void executeGroupRemoveTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupRemoveTask(params, listener));
    }

    public final static void executeGroupsRemoveTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupsRemoveTask(params, listener));
    }

    public final static void executeGroupUpdateTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupUpdateTask(params, listener));
    }

    public final static void executeGroupCreateTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupCreateTask(params, listener));
    }

    public final static void executeGroupIconTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupIconTask(params, listener));
    }

    public final static void executeGroupWallpaperTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupWallpaperTask(params, listener));
    }

    /**
     * Request for getting a group.(Lobi API v1)
     */
    public final static void getGroup(final Map params,
            final ResponseCallback listener) {
        // The path is /1/group/{uid}; uid is taken out of params and the rest go into the query
        // string.
        executor.execute(new GetGroupTask(params, listener));
    }
    
    /**
     * Request for getting a group.(Lobi API v2)
     */
    public final static void getGroupV2(final Map params,
            final ResponseCallback listener) {
        // Same as getGroup but on /2/group/{uid}, and the callback receives a GroupDetail instead
        // of a Group.
        executor.execute(new GetGroupV2Task(params, listener));
    }
    
    /**
     * Request for listing groups.(Lobi API v2)
     */
    public final static void listGroups(final Map params,
            final ResponseCallback listener) {
        // Sends every param as a query on /2/group and parses the reply with GroupParser into a
        // Group, the same type the v1 single-group fetch returns.
        executor.execute(new ListGroupsTask(params, listener));
    }

    /**
     * Request for posting chat.(Lobi API v1)
     */
    public final static void postChat(final Map params,
            final ResponseCallback listener) {
        // Sends params as the POST body; an "image" path is uploaded as a file unless image_type
        // is "stamp".
        executor.execute(new PostChatTask(params, listener));
    }
    
    /**
     * Request for getting chat replies.(Lobi API v1)
     */
    public final static void getChatReplies(final Map params,
            final ResponseCallback listener) {
        // uid goes into the path /1/group/{uid}/chats/replies; the other params become query
        // parameters.
        executor.execute(new GetChatRepliesTask(params, listener));
    }

    public final static void executeGroupTransferTask(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupTransferTask(params, listener));
    }

    /**
     * Joins the group uid (token, uid); answers a GroupResultHolder.
     */
    public final static void joinGroup(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupJoinRunnable(params, listener));
    }

    public final static void deleteChat(final Map params,
            final ResponseCallback listener) {
        executeGroupChatRemoveTask(params, listener);
    }

    public final static void addGroupMembers(final Map params,
            final ResponseCallback listener) {
        executeAddGroupMembersTask(params, listener);
    }

    public final static void getMeContacts(final Map params,
            final ResponseCallback listener) {
        executeGetContacts(params, listener);
    }

    public final static void removeMeContacts(final Map params,
            final ResponseCallback listener) {
        executeRemoveContacts(params, listener);
    }

    /**
     * One page of notifications (token, count, older_than); answers a NotificationList.
     */
    public final static void getNotifications(final Map params,
            final ResponseCallback listener) {
        executor.execute(new NotificationsRunnable(params, listener));
    }

    /**
     * The current user's public groups with their visibility (token, cursor, count); answers a
     * PublicGroupList.
     */
    public final static void getMyGroups(final Map params,
            final ResponseCallback listener) {
        executor.execute(new ProfileVisibleGroupsRunnable(params, listener));
    }

    /**
     * The public groups user uid shows (token, uid, cursor); answers a PublicGroupPage.
     */
    public final static void getUserGroups(final Map params,
            final ResponseCallback listener) {
        executor.execute(new UserVisibleGroupsRunnable(params, listener));
    }

    /**
     * Who sees group uid on the profile (token, uid, level 0/1/2).
     */
    public final static void updateGroupVisibility(final Map params,
            final ResponseCallback listener) {
        executor.execute(new GroupVisibilityRunnable(params, listener));
    }

    /**
     * The public category (token, category; none for the top) with its items; answers a
     * PublicCategoryResult.
     */
    public final static void getCategoryTree(final Map params,
            final ResponseCallback listener) {
        executor.execute(new ApiRequestTask("GET", "/1/public_category", params,
                PublicCategoryResultParser.getInstance(), listener));
    }

    /**
     * A page of the public groups of a category (token, category, page); answers a
     * PublicCategoryResult.
     */
    public final static void getPublicGroups(final Map params,
            final ResponseCallback listener) {
        getCategoryTree(params, listener);
    }

    /**
     * Public groups whose name or description holds q (token, q, category); answers a
     * GroupDetailList.
     */
    public final static void searchGroups(final Map params,
            final ResponseCallback listener) {
        executor.execute(new ApiRequestTask("GET", "/1/public_groups/search", params,
                GroupDetailListParser.getInstance(), listener));
    }

    /**
     * The community's topics (token); answers a List of TopicValue.
     */
    public final static void getCommunityTopics(final Map params,
            final ResponseCallback listener) {
        executor.execute(new ApiRequestTask("GET", "/1/public_category/topics", params,
                TopicListParser.getInstance(), listener));
    }

    /**
     * The public groups that offer a prize (token); answers a GroupDetailList.
     */
    public final static void getPrizeGroups(final Map params,
            final ResponseCallback listener) {
        executor.execute(new ApiRequestTask("GET", "/1/public_groups/prize", params,
                GroupDetailListParser.getInstance(), listener));
    }

    /**
     * Users whose name holds q (token, q); answers a UserList.
     */
    public final static void getUsersSearch(final Map params,
            final ResponseCallback listener) {
        executor.execute(new ApiRequestTask("GET", "/1/users/search", params,
                UserListParser.getInstance(), listener));
    }

    /**
     * User uid's profile status: the user, its public groups and rankings (token, uid); answers a
     * StatusResult.
     */
    public final static void getUserStatus(final Map params,
            final ResponseCallback listener) {
        executor.execute(new ApiRequestTask("GET", "/1/user/status", params,
                StatusResultParser.getInstance(), listener));
    }

    /**
     * Reports user to the operators (token, user, reason); answers an ErrorAwareFlag.
     */
    public final static void reportUser(final Map params,
            final ResponseCallback listener) {
        executor.execute(new ApiRequestTask("POST", "/1/user/report", params,
                ErrorAwareFlagParser.getInstance(), listener));
    }

    /**
     * Records an installed ad (token, ad_id, install_id); answers a FlagValue.
     */
    public final static void trackConversion(final Map params,
            final ResponseCallback listener) {
        executor.execute(new AdConversionRunnable(params, listener));
    }

    public final static void trackClick(final Map params,
            final ResponseCallback listener) {
        executor.execute(new AdClickRunnable(params, listener));
    }

    public final static void trackImpression(final Map params,
            final ResponseCallback listener) {
        executor.execute(new AdImpressionRunnable(params, listener));
    }

    /**
     * The recommended ad (token, inline); answers an AdBox.
     */
    public final static void getAdRecommends(final Map params,
            final ResponseCallback listener) {
        executor.execute(new AdRecommendsRunnable(params, listener));
    }

    /**
     * The terms of use; answers a TermsResult.
     */
    public final static void getTerms(final Map params,
            final ResponseCallback listener) {
        executor.execute(new TermsRunnable(params, listener));
    }

    /**
     * Starts binding the account to another device; answers a BindResult with its bind_token.
     */
    public final static void startBind(final Map params,
            final ResponseCallback listener) {
        executor.execute(new BindStartRunnable(params, listener));
    }

    /**
     * The SDK's report for this app; answers a UrlMessage.
     */
    public final static void getSdkReport(final Map params,
            final ResponseCallback listener) {
        executor.execute(new SdkReportRunnable(params, listener));
    }

    /**
     * The chats of the group uid (token, uid) that are no reply, oldest first, each with its
     * replies; answers a ChatRepliesResult.
     */
    public final static void getGroupChats(final Map params,
            final ResponseCallback listener) {
        final Object uid = params.remove("uid");
        executor.execute(new ApiRequestTask("GET", "/1/group/" + uid + "/chats", params,
                ChatRepliesResultParser.getInstance(), listener));
    }

    /**
     * The group with the external id group_ex_id (token, group_ex_id), without joining it;
     * answers a Group.
     */
    public final static void getGroupByExId(final Map params,
            final ResponseCallback listener) {
        executor.execute(new ApiRequestTask("GET", "/1/group", params,
                GroupParser.getInstance(), listener));
    }
}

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
     * Null until setSession. Tasks that call checkToken need it set first; SignUpFreeTask never
     * reads it.
     */
    private static Session session = null;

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
     * Returns at once; the task runs on the pool and reports only through the callback. The params
     * map is passed along, not copied, and several tasks remove keys from it, so give each call
     * its own map.
     */
    public final static void executeRequestTask40(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask40(params, listener));
    }

    public final static void executeRequestTask41(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask41(params, listener));
    }

    public final static void executeRequestTask42(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask42(params, listener));
    }

    public final static void executeRequestTask43(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask43(params, listener));
    }

    public final static void executeRequestTask45(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask45(params, listener));
    }

    public final static void executeRequestTask46(final Map params,
            final ResponseCallback responseCallback) {
        executor.execute(new RequestTask46(params, responseCallback));
    }

    public final static void executeRequestTask47(final Map params,
            final ResponseCallback responseCallback) {
        executor.execute(new RequestTask47(params, responseCallback));
    }

    public final static void executeRequestTask48(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask48(params, listener));
    }

    public final static void executeRequestTask49(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask49(params, listener));
    }

    public final static void executeRequestTask50(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask50(params, listener));
    }

    public final static void executeRequestTask51(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask51(params, listener));
    }

    public final static void executeRequestTask52(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask52(params, listener));
    }

    public final static void executeRequestTask53(final Map params,
            final ResponseCallback responseCallback) {
        executor.execute(new RequestTask53(params, responseCallback));
    }

    public final static void executeRequestTask54(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask54(params, listener));
    }

    public final static void executeRequestTask55(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask55(params, listener));
    }

    public final static void executeRequestTask56(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask56(params, listener));
    }

    public final static void executeRequestTask57(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask57(params, listener));
    }

    public final static void executeRequestTask58(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask58(params, listener));
    }

    public final static void executeRequestTask59(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask59(params, listener));
    }

    public final static void executeRequestTask60(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask60(params, listener));
    }

    public final static void executeRequestTask61(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask61(params, listener));
    }

    public final static void executeRequestTask62(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask62(params, listener));
    }

    public final static void executeRequestTask64(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask64(params, listener));
    }

    public final static void executeRequestTask65(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask65(params, listener));
    }

    public final static void executeRequestTask66(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask66(params, listener));
    }

    public final static void executeRequestTask68(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask68(params, listener));
    }

    public final static void executeRequestTask69(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask69(params, listener));
    }

    public final static void executeRequestTask70(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask70(params, listener));
    }

    public final static void executeRequestTask71(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask71(params, listener));
    }

    public final static void executeRequestTask67(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask67(params, listener));

    }

    /**
     * @return the executor
     */
    public final static ExecutorService getExecutor() {
        // Shared by every execute method; shutting it down makes each later execute throw
        // RejectedExecutionException.
        return executor;
    }

    public final static void signUpFree(final Map params,
            final ResponseCallback listener) {
        // Runs FreeSignUpTask, a different class from the SignUpFreeTask that
        // executeSignUpFreeTask runs.
        executor.execute(new FreeSignUpTask(params, listener));
    }

    public final static void executePostGroups(final Map params,
            final ResponseCallback listener) {
        executor.execute(new PostGroups(params, listener));
    }

    public final static void executeRequestTask44(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask44(params, listener));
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

    public final static void executeRequestTask39(final Map params,
            final ResponseCallback listener) {
        executor.execute(new RequestTask39(params, listener));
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
}

/*
 * Wraps the group, friend, chat and stamp requests that take external ids. Most methods build a
 * token map with tokenParams, add the ids under the keys their ApiClient task reads, and pass a
 * ResultCallback that turns the parsed reply into JSON for the APICallback. The unread count
 * chains two requests. The stamp calls have no ApiClient task, so send issues them on the
 * ApiClient executor and passes the reply's JSON through unchanged.
 */
package com.melvodor.lobi.sdk.net;

import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.ChatResult;
import com.melvodor.lobi.libnakamap.api.Group;
import com.melvodor.lobi.libnakamap.api.GroupDetailResult;
import com.melvodor.lobi.libnakamap.api.GroupTransferResult;
import com.melvodor.lobi.libnakamap.api.GroupResultHolder;
import com.melvodor.lobi.libnakamap.api.HttpExecutor;
import com.melvodor.lobi.libnakamap.api.JsonObjectResponseHandler;
import com.melvodor.lobi.libnakamap.api.Parser;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.api.ResponseCallback;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.GroupValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import org.apache.http.client.methods.HttpUriRequest;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls that address groups and users by their external ids, sent with the current user's token.
 * Each hands on to the ApiClient task that does its work, with the external ids where that task
 * takes uids (the server resolves them); the callback gets onResult(0, json of the reply), or the
 * error status with the server's {"error": [...]}.
 */
public class NakamapApi {

    /**
     * Creates (or gets) the 1-on-1 group with the user of this external id; the callback gets the
     * group's uid.
     */
    public static void create1on1GroupWithUserExternalId(final String userExternalId,
            final ResponseCallback callback) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", Session.getCurrentUser().getToken());
        params.put("user_ex_id", userExternalId);
        // The raw ResponseCallback is passed straight through, so the caller gets the parsed
        // object, not the JSON that ResultCallback makes.
        ApiClient.executePostGroups(params, callback);
    }

    public static void addFriendsWithExternalIDs(final List externalIds, final APICallback callback) {
        final Map<String, String> params = tokenParams();
        // Ids are sent as one comma-joined value, so [a, b] becomes "a,b"; an empty list sends an
        // empty string.
        params.put("users", join(externalIds));
        ApiClient.executePostContacts(params, new ResultCallback(callback));
    }

    public static void removeFriendWithExternalID(final String externalId, final APICallback callback) {
        final Map<String, String> params = tokenParams();
        params.put("user", externalId);
        // A single user goes under "user", unlike the list methods, which use "users".
        ApiClient.removeMeContacts(params, new ResultCallback(callback));
    }

    public static void addUsersWithExternalIDs(final String groupExternalId, final List externalIds,
            final APICallback callback) {
        final Map<String, String> params = tokenParams();
        // The group's external id goes under "uid", the key the member task reads for the group.
        params.put("uid", groupExternalId);
        params.put("users", join(externalIds));
        ApiClient.addGroupMembers(params, new ResultCallback(callback));
    }

    public static void changeLeaderWithExternalID(final String groupExternalId,
            final String userExternalId, final APICallback callback) {
        final Map<String, String> params = tokenParams();
        params.put("uid", groupExternalId);
        params.put("user", userExternalId);
        ApiClient.executeGroupTransferTask(params, new ResultCallback(callback));
    }

    public static void deleteGroupWithExternalID(final String groupExternalId, final APICallback callback) {
        final Map<String, String> params = tokenParams();
        params.put("uid", groupExternalId);
        ApiClient.executeGroupRemoveTask(params, new ResultCallback(callback));
    }

    public static void kickUserWithExternalID(final String groupExternalId, final String userExternalId,
            final APICallback callback) {
        final Map<String, String> params = tokenParams();
        params.put("uid", groupExternalId);
        params.put("user", userExternalId);
        ApiClient.executeGroupKickTask(params, new ResultCallback(callback));
    }

    public static void partGroupWithExternalID(final String groupExternalId, final APICallback callback) {
        final Map<String, String> params = tokenParams();
        params.put("uid", groupExternalId);
        ApiClient.executeGroupPartTask(params, new ResultCallback(callback));
    }

    public static void updateGroupWithExternalID(final String groupExternalId, final String name,
            final String description, final APICallback callback) {
        final Map<String, String> params = tokenParams();
        params.put("uid", groupExternalId);
        // A null name or description keeps the group's own.
        if (name != null) {
            params.put("name", name);
        }
        if (description != null) {
            params.put("description", description);
        }
        ApiClient.executeGroupUpdateTask(params, new ResultCallback(callback));
    }

    /**
     * Joins the group of this external id, which is made, named groupName, when it does not exist.
     */
    public static void joinGroupWithExternalID(final String groupExternalId, final String groupName,
            final APICallback callback) {
        final Map<String, String> params = tokenParams();
        // Here the group is sent under "group_ex_id" rather than "uid"; a null groupName leaves
        // "name" out of the request.
        params.put("group_ex_id", groupExternalId);
        if (groupName != null) {
            params.put("name", groupName);
        }
        ApiClient.joinGroupWithExId(params, new ResultCallback(callback));
    }

    /**
     * Posts the message, with the image when the file exists.
     */
    public static void postChatWithGroupExternalId(final String groupExternalId, final String message,
            final File image, final APICallback callback) {
        final Map<String, String> params = tokenParams();
        params.put("uid", groupExternalId);
        params.put("message", message);
        // isFile is false for a missing path or a directory, so the chat is then posted as text
        // only; the image is sent as its path string.
        if (image != null && image.isFile()) {
            params.put("image", image.getPath());
        }
        ApiClient.postChat(params, new ResultCallback(callback));
    }

    /**
     * Reports {"count": n}, the chats of others in the group since the user last read it there
     * (the read time the chat screen keeps per "userUid:groupUid", else the sign-up time).
     */
    public static void getUnreadChatCountWithExternalID(final String groupExternalId,
            final APICallback callback) {
        // The user is captured before the lookup, so the read-time key belongs to the user who
        // asked even if the reply comes after an account switch.
        final UserValue user = Session.getCurrentUser();
        final Map<String, String> params = tokenParams();
        params.put("group_ex_id", groupExternalId);
        // listGroups resolves the external id to a Group. The anonymous subclass overrides only
        // onResponse, so a failed lookup still reaches the callback through ResultCallback's error
        // methods.
        ApiClient.listGroups(params, new ResultCallback(callback) {
            @Override
            public void onResponse(final Object response) {
                final String uid = ((Group) response).group.getUid();
                final Map<String, String> unread = tokenParams();
                // The read time, else the sign-up time, else 0, is sent as its decimal string, so
                // a stored 1500 becomes "1500".
                unread.put("last_chat_at", String.valueOf(PrefStore.getValue("LAST_CHAT_AT",
                        user.getUid() + ":" + uid, PrefStore.getValue("SIGNUP", "LAST_SIGNUP", 0L))));
                // The path uses the uid from the lookup's reply, not the external id, and the
                // unread reply's JSON goes to the callback unchanged.
                send("GET", "/1/group/" + uid + "/unread_count", unread, callback);
            }
        });
    }

    /**
     * Reports {"stamp_id", "unlocked": "0"/"1"} for the current user.
     */
    public static void askStampUnlocked(final String stampPackId, final APICallback callback) {
        // Only the token is sent; the stamp pack id is part of the path.
        send("GET", "/1/me/stamps/" + stampPackId, tokenParams(), callback);
    }

    public static void unlockStamp(final String stampPackId, final APICallback callback) {
        // A POST, so send hands the token to createRequest with the request rather than putting it
        // in the query.
        send("POST", "/1/me/stamps/" + stampPackId + "/unlock", tokenParams(), callback);
    }

    /**
     * Returns a new mutable map on each call, holding only the current session's token, so callers
     * can add their own keys without affecting any other request.
     */
    private static Map<String, String> tokenParams() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", Session.getCurrentUser().getToken());
        return params;
    }

    /**
     * Puts a comma before every id but the first: [x, y, z] gives "x,y,z", a single id gives
     * itself and an empty list gives "". Each id is appended in its string form.
     */
    private static String join(final List ids) {
        final StringBuilder joined = new StringBuilder();
        for (final Object id : ids) {
            joined.append(joined.length() > 0 ? "," : "").append(id);
        }
        return joined.toString();
    }

    /**
     * Requests that no ApiClient task makes: the reply's JSON goes to the callback as it is.
     */
    private static void send(final String method, final String path, final Map<String, String> params,
            final APICallback callback) {
        // Wrapped so that error and reply handling match the results of the ApiClient tasks.
        final ResultCallback result = new ResultCallback(callback);
        // The request runs on ApiClient's executor, so the callback is called from whatever thread
        // that executor uses.
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A GET carries the params in the URI's query; any other method builds the URI
                    // from the path alone and passes the params to createRequest with the request.
                    final HttpUriRequest request = "GET".equals(method)
                            ? HttpExecutor.createRequest(ApiClient.getConfig(), method, HttpExecutor
                                    .buildUri(ApiClient.getConfig(), path, params).build().toString())
                            : HttpExecutor.createRequest(ApiClient.getConfig(), method, HttpExecutor
                                    .buildUri(ApiClient.getConfig(), path).build().toString(), params);
                    final JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
                    // The parser returns the JSON object as it is, so json is the server's reply
                    // object or null, which the checks below handle.
                    final Object json = HttpExecutor.execute(ApiClient.getConfig(), request, handler,
                            new Parser<JSONObject, JSONObject>() {
                                @Override
                                public JSONObject parse(final JSONObject source) {
                                    return source;
                                }
                            });
                    // Order matters: a thrown error recorded by the handler comes first, then a
                    // missing JSON body is reported with the handler's status and body, and only a
                    // parsed object counts as success.
                    if (handler.getError() != null) {
                        result.onError(handler.getError());
                    } else if (json == null) {
                        result.onError(handler.getStatusCode(), handler.getBody());
                    } else {
                        // json is a JSONObject here, so ResultCallback passes it on untouched with
                        // status 0.
                        result.onResponse(json);
                    }
                } catch (final IOException e) {
                    // An IOException is reported as a network error through ResultCallback's
                    // Throwable branch.
                    result.onError(e);
                }
            }
        });
    }

    /**
     * Turns what a task parsed into onResult(0, json): a flag as {"success"}, a group as its uid,
     * name and stream host, a chat as its id and message; an error into its status and the
     * server's error object.
     */
    public static class ResultCallback implements ResponseCallback {

        private final APICallback callback;

        public ResultCallback(final APICallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(final Object response) {
            final JSONObject result = new JSONObject();
            try {
                // A JSONObject, as from send, goes out unchanged; the return skips the result
                // object built for the other kinds.
                if (response instanceof JSONObject) {
                    callback.onResult(0, (JSONObject) response);
                    return;
                } else if (response instanceof ChatResult) {
                    result.put("id", ((ChatResult) response).chat.getId());
                    result.put("message", ((ChatResult) response).chat.getMessage());
                } else if (response instanceof GroupResultHolder || response instanceof Group) {
                    final GroupValue group = response instanceof Group ? ((Group) response).group
                            : ((GroupResultHolder) response).group;
                    result.put("uid", group.getUid());
                    result.put("name", group.getName());
                    result.put("stream_host", group.getStreamHost());
                } else if (response instanceof GroupDetailResult || response instanceof GroupTransferResult) {
                    final GroupDetailValue group = response instanceof GroupDetailResult
                            ? ((GroupDetailResult) response).group : ((GroupTransferResult) response).group;
                    result.put("uid", group.getUid());
                    result.put("name", group.getName());
                    result.put("description", group.getDescription());
                } else {
                    // Any other kind must have a public field named success, read by reflection.
                    // getField sees public fields only, so a missing or non-public field makes it
                    // throw, and that is rethrown as IllegalArgumentException.
                    result.put("success", response.getClass().getField("success").getBoolean(response));
                }
            } catch (final JSONException e) {
                // Strings and booleans never fail to be put
            } catch (final ReflectiveOperationException e) {
                throw new IllegalArgumentException("no result of a known kind: " + response, e);
            }
            // Every kind but a JSONObject ends here, with status 0 and the built object.
            callback.onResult(0, result);
        }

        @Override
        public void onError(final int statusCode, final String body) {
            // The server's error status is passed through as the status, with errorBody's object
            // built from the response body.
            callback.onResult(statusCode, LobiCoreAPI.errorBody(body));
        }

        @Override
        public void onError(final Throwable e) {
            // A network failure reports STATUS_NETWORK_ERROR with only the exception's message; a
            // null message becomes the text "null" through String.valueOf.
            callback.onResult(LobiCoreAPI.STATUS_NETWORK_ERROR,
                    LobiCoreAPI.errorResult(String.valueOf(e.getMessage())));
        }
    }
}

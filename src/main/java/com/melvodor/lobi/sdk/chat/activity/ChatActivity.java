/*
 * A group chat screen, reached in one of three ways. onCreate chooses: peek by external id (the
 * input is hidden), join-or-create by external id (with an optional pending message), or load by
 * gid. Every path ends in GroupCallback, which calls showGroup. showGroup sets mGid, mGroupDetail
 * and mMembers, then calls loadChats. loadChats either shows all chats or finds the one chat, and
 * loadReplies fetches its thread; both paths end in showChats. The pending message is posted only
 * after that first list is shown, because the post needs mGid from the loaded group.
 */
package com.melvodor.lobi.sdk.chat.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.BaseResponseCallback;
import com.melvodor.lobi.libnakamap.api.ChatRepliesResult;
import com.melvodor.lobi.libnakamap.api.ChatResult;
import com.melvodor.lobi.libnakamap.api.Group;
import com.melvodor.lobi.libnakamap.api.GroupResultHolder;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.PrefWriter;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.AdRecommendsResponse;
import com.melvodor.lobi.libnakamap.utils.BasicChatListStyle;
import com.melvodor.lobi.libnakamap.utils.ChatListItem;
import com.melvodor.lobi.libnakamap.utils.FlagStore;
import com.melvodor.lobi.libnakamap.utils.GroupJoinHelper;
import com.melvodor.lobi.libnakamap.utils.RecommendAdManager;
import com.melvodor.lobi.libnakamap.utils.RichChatListStyle;
import com.melvodor.lobi.libnakamap.utils.ValueConverter;
import com.melvodor.lobi.libnakamap.value.AdValue;
import com.melvodor.lobi.libnakamap.value.ChatValue;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.GroupValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.libnakamap.value.ValueModel;
import com.melvodor.lobi.sdk.chat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A group's chat ("/grouplist/chat"), oldest first and newest at the bottom, with an input to post.
 * With EXTRA_CHAT_ID it shows one chat and its replies, and posts replies to it. A group given by
 * external id is joined or created first, or only peeked at (read-only).
 */
public class ChatActivity extends BaseActivity implements ChatListItem.LightBoxListener {

    /**
     * When set, the adapter uses the basic style with status 1, loadChats keeps only the chat with
     * this id, and posts carry reply_to.
     */
    public static final String EXTRA_CHAT_ID = "EXTRA_CHAT_ID";
    // LobiChat puts these, with pending_message, for a join-and-post by external id.
    static final String EXTRA_CREATE_GROUP_EX_ID = "pending_group_ex_id";
    static final String EXTRA_CREATE_GROUP_NAME = "pending_group_name";
    static final String EXTRA_PENDING_MESSAGE = "pending_message";
    /**
     * When present, it wins over the create extra, and the input frame is hidden.
     */
    static final String EXTRA_PEEK_GROUP_EX_ID = "EXTRA_PEEK_GROUP_EX_ID";
    /**
     * The PrefStore and PrefWriter table that holds the newest chat time per key "viewerUid:gid",
     * e.g. "u1:g9".
     */
    static final String LAST_CHAT_AT = "LAST_CHAT_AT";

    /**
     * It is always called on the UI thread, with true once the join is stored and false after
     * either error path.
     */
    public interface OnGroupJoinCallback {
        void onJoinResult(boolean success);
    }

    UserValue mUser;
    String mGid;
    String mChatId;
    GroupDetailValue mGroupDetail;
    /**
     * Replaced by a copy of the group's members in showGroup; a successful join appends the viewer
     * to it.
     */
    List mMembers = new ArrayList();
    ChatListAdapter mAdapter;
    ListView mListView;
    EditText mEdit;
    ChatEditShoutButton mShout;
    /**
     * Set only on the join-or-create path and cleared after its single post in showChats.
     */
    String mPendingMessage;

    /**
     * No pending message is put here, so a screen opened this way joins or creates the group but
     * posts nothing.
     */
    public static void startCreateChatActivity(String groupExId, String groupName) {
        final Bundle bundle = new Bundle();
        bundle.putString("path", "/grouplist/chat");
        bundle.putString(EXTRA_CREATE_GROUP_EX_ID, groupExId);
        bundle.putString(EXTRA_CREATE_GROUP_NAME, groupName);
        PathRouter.startPath(bundle);
    }

    /**
     * onCreate sees only the peek extra, so the group is fetched read-only and the input stays
     * hidden.
     */
    public static void startPeekChatActivity(String groupExId) {
        final Bundle bundle = new Bundle();
        bundle.putString("path", "/grouplist/chat");
        bundle.putString(EXTRA_PEEK_GROUP_EX_ID, groupExId);
        PathRouter.startPath(bundle);
    }

    /**
     * Joins the group; on success it is stored as a joined group of the current user and the user
     * is added to members. The callback runs on the UI thread.
     */
    public static void joinPublicGroup(final Context context, final GroupDetailValue group, final List members,
            final boolean markJoined, final OnGroupJoinCallback callback) {
        // The user is taken once at call time; the same object supplies the token, the uid the
        // detail is stored under, and the member added.
        final UserValue user = Session.getCurrentUser();
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", user.getToken());
        params.put("uid", group.getUid());
        ApiClient.joinGroup(params, new BaseResponseCallback(context) {
            @Override
            public void onResponse(Object response) {
                final GroupValue joined = ((GroupResultHolder) response).group;
                // Stored before the switch to the UI thread, so onPost's callback can read it back
                // from PrefStore by gid and viewer uid.
                PrefStore.putGroupDetail(ValueConverter.toGroupDetailValue(joined), user.getUid());
                if (markJoined) {
                    FlagStore.mark("JOINED_PUBLIC_GROUP");
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Callers that keep no member list pass null and only get the callback.
                        if (members != null) {
                            members.add(user);
                        }
                        callback.onJoinResult(true);
                    }
                });
            }

            @Override
            public void onError(int statusCode, String responseBody) {
                // After the base class has handled the error, the caller is told false.
                super.onError(statusCode, responseBody);
                fail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fail();
            }

            // Both error paths report through this helper, so the caller gets false on the UI
            // thread.
            private void fail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onJoinResult(false);
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lobi_chat_chat_activity);
        mUser = Session.getCurrentUser();
        Bundle extras = getIntent().getExtras();
        // An empty Bundle makes every getString below return null, so control falls through to
        // loadGroup.
        if (extras == null) {
            extras = new Bundle();
        }
        mChatId = extras.getString(EXTRA_CHAT_ID);
        mListView = (ListView) findViewById(R.id.lobi_chat_list);
        mEdit = (EditText) findViewById(R.id.lobi_chat_edit);
        mShout = (ChatEditShoutButton) findViewById(R.id.lobi_chat_edit_shout);
        // The button saves its state under SHOUT_ENABLE; the next chat opens with it.
        mShout.setShout((Boolean) Session.getValue("SHOUT_ENABLE", Boolean.FALSE));
        mShout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShout.toggleAndSave();
            }
        });
        findViewById(R.id.lobi_chat_edit_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPost();
            }
        });
        // Status 0 with the rich style for a whole group; status 1 with the basic style for one
        // chat's thread.
        mAdapter = mChatId == null
                ? new ChatListAdapter(this, new RichChatListStyle(this), 0, this)
                : new ChatListAdapter(this, new BasicChatListStyle(this), 1, this);
        mListView.setAdapter(mAdapter);

        // When the caller passes the detail, onPost can work before the group loads; otherwise the
        // null blocks posting until showGroup.
        mGroupDetail = extras.getParcelable("GroupDetailValue");
        mGid = extras.getString("gid");
        if (extras.getString(EXTRA_PEEK_GROUP_EX_ID) != null) {
            findViewById(R.id.lobi_chat_edit_frame).setVisibility(View.GONE);
            loadGroupByExId(extras.getString(EXTRA_PEEK_GROUP_EX_ID));
        } else if (extras.getString(EXTRA_CREATE_GROUP_EX_ID) != null) {
            mPendingMessage = extras.getString(EXTRA_PENDING_MESSAGE);
            joinOrCreateByExId(extras.getString(EXTRA_CREATE_GROUP_EX_ID), extras.getString(EXTRA_CREATE_GROUP_NAME));
        } else {
            loadGroup();
        }
    }

    /**
     * Each call returns a new map, so callers can add keys without affecting one another.
     */
    private Map<String, String> tokenParams() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", mUser.getToken());
        return params;
    }

    void loadGroup() {
        final Map<String, String> params = tokenParams();
        params.put("uid", mGid);
        ApiClient.getGroup(params, new GroupCallback(this));
    }

    void loadGroupByExId(String groupExId) {
        final Map<String, String> params = tokenParams();
        params.put("group_ex_id", groupExId);
        ApiClient.getGroupByExId(params, new GroupCallback(this));
    }

    void joinOrCreateByExId(String groupExId, String name) {
        final Map<String, String> params = tokenParams();
        params.put("group_ex_id", groupExId);
        // The name is sent only when given, e.g. when the group must be created.
        if (name != null) {
            params.put("name", name);
        }
        // All three start paths share GroupCallback, so they all continue in showGroup.
        ApiClient.joinGroupWithExId(params, new GroupCallback(this));
    }

    /**
     * Takes the group from a Group or a GroupResultHolder, then loads its chats.
     */
    static final class GroupCallback extends BaseResponseCallback {
        /**
         * Holds the activity directly, and uses it to call showGroup once the response arrives.
         */
        final ChatActivity activity;

        GroupCallback(ChatActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void onResponse(Object response) {
            // Any response that is not a Group is cast to GroupResultHolder; another type would
            // throw.
            final GroupValue group = response instanceof Group ? ((Group) response).group
                    : ((GroupResultHolder) response).group;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showGroup(group);
                }
            });
        }
    }

    void showGroup(GroupValue group) {
        // For starts by external id, this is where mGid is first set; every later request uses it.
        mGid = group.getUid();
        mGroupDetail = ValueConverter.toGroupDetailValue(group);
        // A new list, so members added after a join do not change the group value's own
        // collection.
        mMembers = new ArrayList(group.getMembers());
        setTitle(group.getName());
        // Rows look the group up by its uid and the viewer's.
        PrefStore.putGroupDetail(mGroupDetail, mUser.getUid());
        // The value is 0 when nothing is stored, so only chats created at or before 0 would count
        // as read.
        final long lastReadAt = (Long) PrefStore.getValue(LAST_CHAT_AT, mUser.getUid() + ":" + mGid, Long.valueOf(0));
        // This must come before setChats, because createItem reads the group, the viewer uid and
        // lastReadAt.
        mAdapter.setGroup(mGroupDetail, mMembers, mUser.getUid(), lastReadAt);
        loadChats();
    }

    public void loadChats() {
        final Map<String, String> params = tokenParams();
        params.put("uid", mGid);
        ApiClient.getGroupChats(params, new BaseResponseCallback(this) {
            @Override
            public void onResponse(Object response) {
                final List<ChatValue> chats = ((ChatRepliesResult) response).chats;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Group mode shows every chat returned.
                        if (mChatId == null) {
                            showChats(chats);
                            return;
                        }
                        // If no chat matches, nothing is shown and no pending message is posted;
                        // each matching chat starts its own loadReplies.
                        for (ChatValue chat : chats) {
                            if (mChatId.equals(chat.getId())) {
                                loadReplies(chat);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * The chat first, then its replies.
     */
    void loadReplies(final ChatValue chat) {
        final Map<String, String> params = tokenParams();
        params.put("uid", mGid);
        params.put("to", mChatId);
        ApiClient.getChatReplies(params, new BaseResponseCallback(this) {
            @Override
            public void onResponse(Object response) {
                // The parent is listed first, but showChats re-sorts by time, so the order shown
                // depends only on createdAt.
                final List<ChatValue> chats = new ArrayList<ChatValue>();
                chats.add(chat);
                chats.addAll(((ChatRepliesResult) response).chats);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showChats(chats);
                    }
                });
            }
        });
    }

    void showChats(List<ChatValue> chats) {
        final List<ChatValue> sorted = new ArrayList<ChatValue>(chats);
        // Ascending by createdAt, e.g. 300, 100, 200 becomes 100, 200, 300; Collections.sort is
        // stable, so chats with equal times keep their order.
        Collections.sort(sorted, new Comparator<ChatValue>() {
            @Override
            public int compare(ChatValue lhs, ChatValue rhs) {
                return Long.compare(lhs.getCreatedAt(), rhs.getCreatedAt());
            }
        });
        mAdapter.setChats(sorted);
        if (mChatId == null) {
            // Only the group view gets an ad; it arrives later and is appended, so chats posted
            // afterwards appear below it.
            RecommendAdManager.getInstance().requestAd(this, new AdRecommendsResponse() {
                @Override
                public void onRecommendAdValue(ValueModel value) {
                    mAdapter.addAd(new AdValue(value.toJSONObject()));
                }
            });
        }
        // Only the group view records this, and only when there is a chat; for example "u1:g9"
        // gets the newest createdAt, such as 300.
        if (mChatId == null && !sorted.isEmpty()) {
            // The group list reads this as the time the group was last read.
            PrefWriter.putValue(LAST_CHAT_AT, mUser.getUid() + ":" + mGid,
                    Long.valueOf(sorted.get(sorted.size() - 1).getCreatedAt()), null);
        }
        // Jumps to the last row so the newest chat is visible.
        mListView.setSelection(mAdapter.getCount() - 1);
        // Cleared after one post, so no later showChats can send it again.
        if (mPendingMessage != null) {
            postChat(mPendingMessage);
            mPendingMessage = null;
        }
    }

    /**
     * A user who is not a member joins the group before the post is sent.
     */
    void onPost() {
        final String message = mEdit.getText().toString();
        // Empty text, or a group that has not loaded yet, makes a tap do nothing.
        if (TextUtils.isEmpty(message) || mGroupDetail == null) {
            return;
        }
        if (!GroupJoinHelper.isMember(mGroupDetail)) {
            // The text stays in the input until postChat runs, so after a failed join the user can
            // tap again.
            joinPublicGroup(this, mGroupDetail, mMembers, true, new OnGroupJoinCallback() {
                @Override
                public void onJoinResult(boolean success) {
                    if (success) {
                        // Re-read from the entry stored by joinPublicGroup, so the next isMember
                        // check passes.
                        mGroupDetail = PrefStore.getGroupDetail(mGid, mUser.getUid());
                        postChat(message);
                    }
                }
            });
            return;
        }
        postChat(message);
    }

    void postChat(String message) {
        final Map<String, String> params = tokenParams();
        params.put("uid", mGid);
        params.put("message", message);
        // The shout toggle is read when the chat is posted, not when it was typed.
        params.put("type", mShout.isShout() ? "shout" : "normal");
        if (mChatId != null) {
            // Only in the thread view does a post go out as a reply to the open chat.
            params.put("reply_to", mChatId);
        }
        // The input is cleared when the request is sent, before any response.
        mEdit.setText("");
        ApiClient.postChat(params, new BaseResponseCallback(this) {
            @Override
            public void onResponse(Object response) {
                final ChatValue chat = ((ChatResult) response).chat;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.addChat(chat);
                        // Scrolls to the new row only while the adapter's autoScroll flag, true by
                        // default, is set.
                        if (mAdapter.isAutoScroll()) {
                            mListView.setSelection(mAdapter.getCount() - 1);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onShowLightBox(ImageView imageView) {
        // Shows the tapped image full size by giving a new ImageView in a dialog the same
        // drawable.
        final Dialog dialog = new Dialog(this);
        final ImageView view = new ImageView(this);
        view.setImageDrawable(imageView.getDrawable());
        dialog.setContentView(view);
        dialog.show();
    }
}

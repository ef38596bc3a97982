/*
 * Lets the user search for other users by text and open a profile from the results. Each edit in
 * the search box cancels any pending search message and queues a new one on a main-looper Handler,
 * so a search runs only once typing pauses. The handler calls searchUser, which sends the current
 * text and the session token to the users-search API. The response callback switches to the UI
 * thread and replaces the adapter's rows. Tapping a row reads the user kept in that row's tag
 * holder and opens their profile, passing on the launching intent's group id.
 */
package com.melvodor.lobi.sdk.activity.friend;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.BaseResponseCallback;
import com.melvodor.lobi.libnakamap.api.ResponseCallback;
import com.melvodor.lobi.libnakamap.api.UserList;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.libnakamap.components.FramedImageLoader;
import com.melvodor.lobi.libnakamap.components.ListRow;
import com.melvodor.lobi.libnakamap.components.SearchBox;
import com.melvodor.lobi.libnakamap.components.TextChangedListener;
import com.melvodor.lobi.libnakamap.components.UIEditText;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.ActionBarStyler;
import com.melvodor.lobi.libnakamap.utils.Logger;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.R;
import com.melvodor.lobi.sdk.activity.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFriendActivity extends BaseActivity {

    public static final String PATH_ADD_FRIEND_SEARCH = "/add_friend/search";

    public static final String PATH_SEARCH_FRIEND = "/grouplist/search_friend";

    public static final String EXTRA_OPT_GID = "gid";

    /**
     * Captured once when the activity object is built, and its token is used for every search,
     * whereas the row click handler calls Session.getCurrentUser() again each time.
     */
    private final UserValue mUserValue = Session.getCurrentUser();

    protected static final String TAG = "[search]";

    /*
     * Message what
     */

    protected static final int SEARCH_USER = 2000;

    /**
     * Debounce delay: typing "a" then "b" within 200 ms removes the queued "a" message, so only
     * one query, "ab", is sent.
     */
    protected static final long SEARCH_INTERVAL = 200L; // ms

    /**
     * Bound to the main looper, so handleMessage and therefore searchUser run on the UI thread;
     * mPrevTime only feeds the debug log of the gap between handled messages.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper()) {
        private long mPrevTime = System.currentTimeMillis();

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            final long curTime = System.currentTimeMillis();
            Logger.debug(TAG, "diff: " + (curTime - mPrevTime) + " ms");
            mPrevTime = curTime;

            switch (msg.what) {
                case SEARCH_USER:
                    // The obj is the String captured in onTextChanged when the message was queued,
                    // not a fresh read of the box.
                    final String text = (String) msg.obj;
                    searchUser(text);
                    break;
                default:
                    break;
            }
        }
    };

    Adapter mAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lobi_add_friend_search_friend);

        final ActionBar bar = (ActionBar) findViewById(R.id.lobi_action_bar);
        ActionBarStyler.apply(bar);
        ((ActionBarContent) bar.getContent()).setOnBackButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        final SearchBox box = (SearchBox) findViewById(R.id.lobi_search_box);
        box.getEditText().setHint(R.string.lobi_sdk_friend_search_hint);
        box.getEditText().setOnTextChangedListener(new TextChangedListener() {

            @Override
            public void onTextChanged(final UIEditText editText, final CharSequence s, final int start, final int before,
                    final int count) {
                final String text = editText.getText().toString();
                // restart the delay so the search only runs once typing pauses
                mHandler.removeMessages(SEARCH_USER);
                // The text is copied into the message now, so a later edit cannot change what this
                // queued search sends.
                final Message msgText = mHandler.obtainMessage(SEARCH_USER, text);
                mHandler.sendMessageDelayed(msgText, SEARCH_INTERVAL);
            }
        });

        mAdapter = new Adapter(this, mOnUserClickedListener);
        ((ListView) findViewById(R.id.lobi_search_friend_list)).setAdapter(mAdapter);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any queued search so none is started after destruction; a request already sent to
        // the API is not cancelled here.
        mHandler.removeMessages(SEARCH_USER);
        super.onDestroy();
    }

    /**
     * Clearing the box still queues a search, and the empty text is sent unchanged as q; results
     * arrive later through mOnGetUsersSearch.
     */
    protected void searchUser(final String q) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", mUserValue.getToken());
        params.put("q", q);
        ApiClient.getUsersSearch(params, mOnGetUsersSearch);
    }

    /*
     * Listeners.
     */

    private final ResponseCallback<UserList> mOnGetUsersSearch = new BaseResponseCallback<UserList>(this) {
        @Override
        public void onResponse(final UserList res) {
            // Adapter changes and notifyDataSetChanged must happen on the UI thread, so the update
            // is posted there rather than done on the callback's thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setUsers(res.users);
                }
            });
        }
    };

    private final View.OnClickListener mOnUserClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The tag is the ItemHolder attached in getView, and bindView refreshes its userValue
            // on each reuse, so this is the user the row currently shows.
            final ItemHolder holder = (ItemHolder) v.getTag();

            // getString returns null when the intent's extras have no gid entry, and that null is
            // passed on as the group id.
            final String groupId = getIntent().getExtras().getString(EXTRA_OPT_GID);
            final UserValue userValue = holder.userValue;
            final UserValue callerUserValue = Session.getCurrentUser();
            ProfileActivity.startProfileFromContactList(
                    callerUserValue,
                    userValue,
                    groupId);
        }
    };

    /*
     * Inner classes.
     */

    static final class ItemHolder {
        final FramedImageLoader icon;
        final ListRow.TwoLine twoLine;
        UserValue userValue;

        /**
         * Children are read by index: 0 must be the image loader and 1 the two-line text, so the
         * row layout must keep that order or these casts fail.
         */
        ItemHolder(final ListRow row) {
            icon = (FramedImageLoader) row.getContent(0);
            twoLine = (ListRow.TwoLine) row.getContent(1);
        }
    }

    static final class Adapter extends BaseAdapter {
        /**
         * Untyped list of UserValue objects; getItem casts each element back.
         */
        private final List mUsers = new ArrayList();

        private final LayoutInflater mInflater;
        private final View.OnClickListener mOnUserClickedListener;

        Adapter(final Context context, final View.OnClickListener onUserClickedListener) {
            super();
            mInflater = LayoutInflater.from(context);
            mOnUserClickedListener = onUserClickedListener;
        }

        /**
         * Replaces the whole list rather than merging, so each search response fully defines what
         * is shown.
         */
        public void setUsers(final List users) {
            mUsers.clear();
            mUsers.addAll(users);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mUsers.size();
        }

        @Override
        public UserValue getItem(final int position) {
            return (UserValue) mUsers.get(position);
        }

        @Override
        public long getItemId(final int position) {
            // Uses the position as the id, so ids are not stable across setUsers calls.
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            View view;
            // Only new rows get a holder and the shared click listener; recycled rows keep both,
            // and bindView refreshes their content.
            if (convertView == null) {
                view = mInflater.inflate(R.layout.lobi_search_friend_list_item, null);
                view.setTag(new ItemHolder((ListRow) view));
                view.setOnClickListener(mOnUserClickedListener);
            } else {
                view = convertView;
            }
            bindView(view, getItem(position));

            return view;
        }

        /**
         * Storing the user in the holder is what lets the click listener find which user a tapped
         * row shows.
         */
        private void bindView(final View view, final UserValue user) {
            final ItemHolder holder = (ItemHolder) view.getTag();
            holder.userValue = user;
            holder.icon.loadImage(user.getIcon());
            holder.twoLine.setText(0, user.getName());
            holder.twoLine.setText(1, user.getDescription());
        }
    }

}

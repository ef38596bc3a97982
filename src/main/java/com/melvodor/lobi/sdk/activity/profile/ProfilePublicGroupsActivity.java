/*
 * Shows the groups that belong to one user, whose uid and display name arrive as intent extras, in
 * a paged list. It compares the session user's uid with that uid to pick a loader. GroupLoader
 * calls ApiClient.getUserGroups with the uid, and GroupLoaderCurrentUser calls
 * ApiClient.getMyGroups without one. Each loader passes its reply to an activity callback, which
 * on the UI thread hides the loading footer, stores the returned cursor and appends the groups to
 * the adapter. Reaching the bottom of the list sends the stored cursor for the next page. Tapping
 * a row fetches that group and routes to its chat.
 */
package com.melvodor.lobi.sdk.activity.profile;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.ContextCallback;
import com.melvodor.lobi.libnakamap.api.Group;
import com.melvodor.lobi.libnakamap.api.PublicGroupList;
import com.melvodor.lobi.libnakamap.api.PublicGroupPage;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.libnakamap.components.FramedImageLoader;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;
import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.utils.AssertUtil;
import com.melvodor.lobi.libnakamap.utils.DateUtils;
import com.melvodor.lobi.libnakamap.utils.Logger;
import com.melvodor.lobi.libnakamap.utils.ValueConverter;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.GroupValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProfilePublicGroupsActivity extends BaseActivity {

    /**
     * Extras that onCreate reads; the uid picks the loader and the name fills the action bar
     * title.
     */
    public static final String EXTRA_USER_UID = "EXTRA_USER_UID";
    public static final String EXTRA_USER_NAME = "EXTRA_USER_NAME";
    public static final String PATH_PROFILE_PUBLIC_GROUPS = "/profile/public_groups";
    public static final String TAG = "Profile_Public_Groups";

    /**
     * Visibility codes that getView compares with the second value of each adapter pair.
     */
    public static final String VISIBILITY_PRIVATE = "0";
    public static final String VISIBILITY_FRIENDS = "1";
    public static final String VISIBILITY_PUBLIC = "2";

    /**
     * Key and value put into the route bundle when a tapped group is opened.
     */
    public static final String TYPE = "type";
    public static final String PUBLIC = "Public";

    /**
     * Both loaders share mToken, taken from the session user in onCreate.
     */
    GroupLoader mGroupLoader;
    String mToken;
    /**
     * The uid of the user whose groups this screen lists; its GroupLoader reads it from here.
     */
    String mUserUid;

    private ListView mListView;
    private String mUserName;

    View mLoadingFooterView;
    GroupLoaderCurrentUser mGroupLoaderCurrentUser;
    ProfilePublicGroupsAdapter mAdapter;
    /**
     * Cursor sent with every request and replaced by each reply; the loaders treat "0" as no
     * further page.
     */
    private String mCursor = "";
    /**
     * Last footer height seen while it was not collapsed; it starts at 0 and is used to restore
     * the footer after hideFooter shrinks it to 1 pixel.
     */
    int mFooterHeight = 0;

    /**
     * Inner, not static, because its requests read the enclosing activity's mUserUid; it tracks
     * one request at a time and forwards replies to the activity callback it was given.
     */
    class GroupLoader extends ContextCallback {

        /**
         * Guards mIsLoading and mPrevId, which the scroll listener reads and the reply and error
         * callbacks write.
         */
        final Object mLock = new Object();
        private boolean mIsLoading = false;

        final String mToken;
        final String mGid;

        final ContextCallback mOnGetPublicGroups;
        /**
         * Key of the last request sent; a request with the same key is skipped, so repeated calls
         * for one uid or for one last gid send nothing.
         */
        private String mPrevId;

        GroupLoader(final String token, final ContextCallback callback, final String latestGid) {
            super(null);

            mToken = token;

            if (latestGid == null) {
                mGid = "0";
            } else {
                mGid = latestGid;
            }
            mOnGetPublicGroups = callback;
        }

        boolean isLoading() {
            synchronized (mLock) {
                return mIsLoading;
            }
        }

        /**
         * Returns true only when a request was sent; false means the key matched mPrevId and
         * nothing was sent.
         */
        boolean loadGroups(final String gid, String cursor) {
            boolean loading = false;
            synchronized (mLock) {
                if (TextUtils.equals(mPrevId, gid)) {
                    return loading;
                }
                mPrevId = gid;
                setIsLoading(true);
            }

            final Map<String, String> params = new HashMap<String, String>();
            params.put("token", mToken);
            // Reads its activity's mUserUid when the request is sent, not when the loader is
            // built.
            params.put("uid", mUserUid);
            params.put("cursor", cursor);
            loading = true;
            ApiClient.getUserGroups(params, this);
            return loading;
        }

        /**
         * Same as loadGroups, except a cursor of "0" sends nothing and returns false; the scroll
         * listener then collapses the footer.
         */
        boolean loadNextPage(final String gid, String cursor) {
            boolean loading = false;
            if (!"0".equals(cursor)) {
                synchronized (mLock) {
                    if (TextUtils.equals(mPrevId, gid)) {
                        return loading;
                    }
                    mPrevId = gid;
                    setIsLoading(true);
                }

                final Map<String, String> params = new HashMap<String, String>();
                params.put("token", mToken);
                params.put("uid", mUserUid);
                params.put("cursor", cursor);
                loading = true;
                ApiClient.getUserGroups(params, this);
                return loading;
            }
            return loading;
        }

        /**
         * ApiClient hands back an Object; the cast routes it to the typed overload and throws
         * ClassCastException if the reply is not a PublicGroupPage.
         */
        @Override
        public void onResponse(Object response) {
            onResponse((PublicGroupPage) response);
        }

        public void onResponse(PublicGroupPage page) {
            // Cleared before forwarding so the scroll listener may ask for the next page as soon
            // as this one is shown.
            setIsLoading(false);
            mOnGetPublicGroups.onResponse(page);
        }

        /**
         * The busy flag is cleared on failure too; mPrevId is left as it is, so the same key is
         * still skipped.
         */
        @Override
        public void onError(final Throwable e) {
            e.printStackTrace();
            setIsLoading(false);
            mOnGetPublicGroups.onError(e);
        }

        @Override
        public void onError(final int statusCode, final String json) {
            Logger.debug(TAG, "onError: " + statusCode + " " + json);
            setIsLoading(false);
            mOnGetPublicGroups.onError(statusCode, json);
        }

        public void setIsLoading(final boolean isLoading) {
            synchronized (mLock) {
                mIsLoading = isLoading;
            }
        }
    }

    /**
     * Static because its requests carry no uid; getMyGroups needs only the token and the cursor,
     * and its replies arrive as PublicGroupList.
     */
    static class GroupLoaderCurrentUser extends ContextCallback {

        final Object mLock = new Object();
        private boolean mIsLoading = false;

        final String mToken;
        final String mGid;

        final ContextCallback mOnGetPublicGroups;
        private String mPrevId;

        GroupLoaderCurrentUser(final String token, final ContextCallback callback,
                final String latestGid) {
            super(null);

            mToken = token;

            if (latestGid == null) {
                mGid = "0";
            } else {
                mGid = latestGid;
            }
            mOnGetPublicGroups = callback;
        }

        boolean isLoading() {
            synchronized (mLock) {
                return mIsLoading;
            }
        }

        /**
         * Same key and flag handling as GroupLoader.loadGroups, but the request goes to
         * getMyGroups.
         */
        boolean loadGroups(final String gid, String cursor) {
            boolean loading = false;
            synchronized (mLock) {
                if (TextUtils.equals(mPrevId, gid)) {
                    return loading;
                }
                mPrevId = gid;
                setIsLoading(true);
            }

            final Map<String, String> params = new HashMap<String, String>();
            params.put("token", mToken);
            params.put("cursor", cursor);
            loading = true;
            ApiClient.getMyGroups(params, this);
            return loading;
        }

        /**
         * A cursor of "0" returns false without a request, as in GroupLoader.loadNextPage.
         */
        boolean loadNextPage(final String gid, String cursor) {
            boolean loading = false;
            if (!"0".equals(cursor)) {
                synchronized (mLock) {
                    if (TextUtils.equals(mPrevId, gid)) {
                        return loading;
                    }
                    mPrevId = gid;
                    setIsLoading(true);
                }

                final Map<String, String> params = new HashMap<String, String>();
                params.put("token", mToken);
                params.put("cursor", cursor);
                loading = true;
                ApiClient.getMyGroups(params, this);
                return loading;
            }
            return loading;
        }

        /**
         * Casts to PublicGroupList, the type this loader expects from getMyGroups.
         */
        @Override
        public void onResponse(Object response) {
            onResponse((PublicGroupList) response);
        }

        public void onResponse(PublicGroupList page) {
            setIsLoading(false);
            mOnGetPublicGroups.onResponse(page);
        }

        @Override
        public void onError(final Throwable e) {
            e.printStackTrace();
            setIsLoading(false);
            mOnGetPublicGroups.onError(e);
        }

        @Override
        public void onError(final int statusCode, final String json) {
            Logger.debug(TAG, "onError: " + statusCode + " " + json);
            setIsLoading(false);
            mOnGetPublicGroups.onError(statusCode, json);
        }

        public void setIsLoading(final boolean isLoading) {
            synchronized (mLock) {
                mIsLoading = isLoading;
            }
        }
    }

    /**
     * Order matters: the layout must be set before setActionBar and initAdapter look up views, and
     * both loaders must exist before getPublicGroups runs. The callback fields were assigned when
     * the activity was constructed, so they are not null here.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getIntent().getExtras();
        AssertUtil.checkNotNull(args);
        mUserUid = args.getString(EXTRA_USER_UID);
        mUserName = args.getString(EXTRA_USER_NAME);
        AssertUtil.checkNotNull(mUserUid);

        final Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
        setContentView(R.layout.lobi_profile_publics_groups);

        // The token is read once, and each later request reuses it.
        mToken = Session.getCurrentUser().getToken();
        mGroupLoader = new GroupLoader(mToken, mOnGetPublicGroups, null);
        mGroupLoaderCurrentUser = new GroupLoaderCurrentUser(mToken,
                mOnGetPublicGroupsCurrentUser, null);

        setActionBar();
        initAdapter(this);
        getPublicGroups();
    }

    /**
     * Titles the bar with the user name from the extras; the back button finishes the activity.
     */
    protected void setActionBar() {
        final ActionBar actionBar = (ActionBar) findViewById(R.id.lobi_action_bar);
        AssertUtil.checkNotNull(actionBar);
        final ActionBarContent content = (ActionBarContent) actionBar.getContent();
        content.setText(getString(R.string.lobi_profile_public_group, mUserName));
        content.setOnBackButtonClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                finish();
            }
        });
    }

    /**
     * Removes and drops the footer; hideFooter checks for null, so a reply that arrives after this
     * leaves the footer alone.
     */
    @Override
    protected void onDestroy() {
        mListView.removeFooterView(mLoadingFooterView);
        mLoadingFooterView = null;
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The adapter shows visibility badges only when the listed user is the session user.
     */
    protected void initAdapter(final Context context) {
        final UserValue me = Session.getCurrentUser();
        final LayoutInflater inflater = LayoutInflater.from(this);
        mAdapter = new ProfilePublicGroupsAdapter(context, me.getUid().equals(mUserUid));
        mAdapter.clearAll();
        mLoadingFooterView = inflater.inflate(R.layout.lobi_loading_footer, null);
        mLoadingFooterView.setVisibility(View.GONE);
        mListView = (ListView) findViewById(R.id.lobi_profile_public_group_list);
        // The footer is added before setAdapter because older Android versions reject
        // addFooterView after an adapter is set.
        mListView.addFooterView(mLoadingFooterView);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(mOnScrollListener);
        mListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view,
                    final int position, final long id) {
                // The footer sits at position getCount(), so this check skips taps on it.
                if (position < mAdapter.getCount()) {
                    final LobiProgressDialog progress =
                            new LobiProgressDialog(ProfilePublicGroupsActivity.this);
                    progress.setMessage(getString(R.string.lobi_loading_loading));
                    progress.show();
                    final OnGetPublicGroup onGetGroup = new OnGetPublicGroup(
                            ProfilePublicGroupsActivity.this);
                    // The progress dialog is handed to the callback, which receives the group
                    // reply.
                    onGetGroup.setProgress(progress);
                    final GroupDetailValue group = mAdapter.getItem(position).first;
                    final Map<String, String> params = new HashMap<String, String>();
                    params.put("token", mToken);
                    // The group's gid is sent under the "uid" key.
                    params.put("uid", group.getGid());
                    ApiClient.getGroup(params, onGetGroup);
                }
            }
        });
    }

    /**
     * Callback for the tapped group: on the UI thread it turns the reply into a GroupDetailValue,
     * saves it as the current group for the session user and starts the chat path. It does nothing
     * if the conversion returns null.
     */
    static final class OnGetPublicGroup extends ContextCallback {

        private final Activity mActivity;

        public OnGetPublicGroup(final Activity activity) {
            super(activity);
            mActivity = activity;
        }

        /**
         * Switches to the UI thread before touching Session, PrefStore and PathRouter.
         */
        public void onResponse(final Group response) {
            super.onResponse(response);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final GroupValue value = response.value;
                    final UserValue me = Session.getCurrentUser();
                    final GroupDetailValue group = ValueConverter.toGroupDetailValue(value);
                    if (group != null) {
                        Session.setCurrentUser(me);
                        PrefStore.saveCurrentGroup(group, me.getUid());
                        final Bundle args = new Bundle();
                        args.putString("path", "/grouplist/chat");
                        args.putString("gid", group.getGid());
                        args.putString(TYPE, PUBLIC);
                        args.putString("streamHost", group.getStreamHost());
                        PathRouter.startPath(args);
                    }
                }
            });
        }

        /**
         * Casts the raw reply to Group and passes it to the typed overload.
         */
        @Override
        public void onResponse(Object response) {
            onResponse((Group) response);
        }
    };

    /**
     * Holds pairs of group detail and visibility code in arrival order; later pages are appended
     * and existing entries are never replaced.
     */
    class ProfilePublicGroupsAdapter extends BaseAdapter implements OnScrollListener {

        private final List<Pair<GroupDetailValue, String>> mData;
        private final LayoutInflater mLayoutInflater;
        /**
         * True only on the session user's own profile, where visibility is shown.
         */
        private final boolean mShowVisibility;

        /**
         * Base top padding for a row; the first row gets twice this.
         */
        private final int mFirstItemPadding;

        public ProfilePublicGroupsAdapter(final Context context, final boolean showVisibility) {
            mData = new ArrayList<Pair<GroupDetailValue, String>>();
            Resources resources = context.getResources();
            mLayoutInflater = LayoutInflater.from(context);
            mData.clear();
            mShowVisibility = showVisibility;
            mFirstItemPadding = resources.getDimensionPixelSize(R.dimen.lobi_padding_low);
        }

        // Adds only the groups that are not listed yet.
        @SuppressWarnings("unchecked")
        public void addGroups(final Collection<?> item) {

            final Collection<Pair<GroupDetailValue, String>> groups =
                    (Collection<Pair<GroupDetailValue, String>>) item;
            // contains relies on Pair's equals, so a pair equal to one already listed is dropped
            // when pages overlap.
            for (Pair<GroupDetailValue, String> pair : groups) {
                if (!mData.contains(pair)) {
                    mData.add(pair);
                }
            }

            notifyDataSetChanged();
        }

        public void clearAll() {
            mData.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Pair<GroupDetailValue, String> getItem(final int position) {
            return mData.get(position);
        }

        /**
         * Position doubles as the id, so ids are not stable when the data changes.
         */
        @Override
        public long getItemId(final int position) {
            return position;
        }

        /**
         * Rows are recycled, so every field, including top padding and marker visibility, is set
         * again each time.
         */
        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = mLayoutInflater.inflate(R.layout.lobi_profile_public_groups_item, null);
                view.setTag(new ItemHolder(view));
            }
            // For example, if lobi_padding_low is 8 px, row 0 gets 16 px at the top and every
            // other row gets 8 px; it is reset each time because a recycled view may have been row
            // 0.
            int paddingTop = mFirstItemPadding;
            if (position == 0) {
                paddingTop = mFirstItemPadding * 2;
            }
            view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(),
                    view.getPaddingBottom());

            final Pair<GroupDetailValue, String> item = getItem(position);
            final GroupDetailValue group = item.first;
            final ItemHolder holder = (ItemHolder) view.getTag();

            holder.name.setText(group.getName());
            holder.totalUsers.setText(Integer.toString(group.getMemberCount()));
            holder.lastChat.setText(DateUtils.formatTime(group.getLastChatTime()));
            holder.icon.loadImage(group.getIcon(), 128);

            // The leader marker is shown only when the role is exactly "mine".
            if (group.getRole().equals("mine")) {
                holder.leaderMarker.setVisibility(View.VISIBLE);
            } else {
                holder.leaderMarker.setVisibility(View.GONE);
            }

            if (mShowVisibility) {
                holder.visibilityHolder.setVisibility(View.VISIBLE);
                // A code other than the three constants leaves the image and text as the recycled
                // row last had them.
                if (VISIBILITY_PRIVATE.equals(item.second)) {
                    holder.visibilityImage.setImageResource(R.drawable.lobi_icn_view_private);
                    holder.visibilityText.setText(R.string.lobi_visibility_private);
                    holder.visibilityText.setTextColor(view.getContext().getResources()
                            .getColor(R.color.lobi_gray));
                } else if (VISIBILITY_FRIENDS.equals(item.second)) {
                    holder.visibilityImage.setImageResource(R.drawable.lobi_icn_view_firend);
                    holder.visibilityText.setText(R.string.lobi_visibility_friends);
                    holder.visibilityText.setTextColor(view.getContext().getResources()
                            .getColor(R.color.lobi_blue_groups_visibility));
                } else if (VISIBILITY_PUBLIC.equals(item.second)) {
                    holder.visibilityImage.setImageResource(R.drawable.lobi_icn_view_public);
                    holder.visibilityText.setText(R.string.lobi_visibility_public);
                    holder.visibilityText.setTextColor(view.getContext().getResources()
                            .getColor(R.color.lobi_green_groups_visibility));
                }
            } else {
                holder.visibilityHolder.setVisibility(View.GONE);
            }

            return view;
        }

        /**
         * The activity's scroll listener forwards both events here; both bodies are empty.
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }

    /**
     * Caches a row's child views once per inflated row; getView stores it as the row's tag.
     */
    static class ItemHolder {
        final TextView name;
        final TextView totalUsers;
        final TextView lastChat;
        final FramedImageLoader icon;
        final ImageView leaderMarker;
        final LinearLayout visibilityHolder;
        final ImageView visibilityImage;
        final TextView visibilityText;

        ItemHolder(final View row) {
            name = (TextView) row.findViewById(R.id.lobi_profile_public_groups_list_title);
            totalUsers = (TextView) row.findViewById(R.id.lobi_profile_public_groups_list_number);
            lastChat = (TextView) row.findViewById(R.id.lobi_profile_public_groups_list_time);
            icon = (FramedImageLoader) row
                    .findViewById(R.id.lobi_profile_public_groups_list_icon);
            leaderMarker = (ImageView) row.findViewById(R.id.lobi_profile_public_groups_list_leader);
            visibilityHolder = (LinearLayout) row.findViewById(R.id.lobi_profile_public_groups_list_visibility);
            visibilityImage = (ImageView) row.findViewById(R.id.lobi_profile_public_groups_list_visibility_image);
            visibilityText = (TextView) row.findViewById(R.id.lobi_profile_public_groups_list_visibility_text);
        }
    }

    /**
     * Drives paging: when the last item, which is the footer, comes into view, it shows the footer
     * and asks the matching loader for the page after the last listed group.
     */
    private OnScrollListener mOnScrollListener = new OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            mAdapter.onScrollStateChanged(view, scrollState);
        }

        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItem,
                final int visibleItemCount, final int totalItemCount) {
            mAdapter.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            // bottom

            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                // If loading-footer is GONE, make it VISIBLE.
                AbsListView.LayoutParams llp =
                        (AbsListView.LayoutParams) mLoadingFooterView.getLayoutParams();
                // A height of 1 means hideFooter collapsed it, so the saved height is restored;
                // any other height is remembered for the next restore.
                if (llp.height == 1) {
                    llp.height = mFooterHeight;
                    mLoadingFooterView.setLayoutParams(llp);
                } else {
                    mFooterHeight = llp.height;
                }
                mLoadingFooterView.setVisibility(View.VISIBLE);

                final int totalGroups = mAdapter.getCount();
                final UserValue me = Session.getCurrentUser();
                if (me.getUid().equals(mUserUid)) {
                    // With no groups listed, or while a request is in flight, no request is sent
                    // and the footer stays visible until the reply hides it.
                    if (totalGroups > 0 && !mGroupLoaderCurrentUser.isLoading()) {
                        final GroupDetailValue latestGroup = mAdapter.getItem(totalGroups - 1).first;
                        // The last listed gid is the dedupe key, so reaching the bottom again
                        // before new rows arrive sends nothing.
                        if (!mGroupLoaderCurrentUser.loadNextPage(latestGroup.getGid(), getCursor())) {
                            // false means no request: either the cursor is "0" or the key repeats,
                            // so the footer is collapsed again.
                            mLoadingFooterView.setVisibility(View.GONE);
                            llp.height = 1;
                            mLoadingFooterView.setLayoutParams(llp);
                        }
                    }
                } else {
                    if (totalGroups > 0 && !mGroupLoader.isLoading()) {
                        final GroupDetailValue latestGroup = mAdapter.getItem(totalGroups - 1).first;
                        if (!mGroupLoader.loadNextPage(latestGroup.getGid(), getCursor())) {
                            mLoadingFooterView.setVisibility(View.GONE);
                            llp.height = 1;
                            mLoadingFooterView.setLayoutParams(llp);
                        }
                    }
                }
            }
        }
    };

    /**
     * Collapses the footer to 1 pixel instead of only hiding it, and builds layout params if the
     * footer has none yet.
     */
    final void hideFooter() {
        if (mLoadingFooterView != null) {
            AbsListView.LayoutParams llp =
                    (AbsListView.LayoutParams) mLoadingFooterView.getLayoutParams();
            if (llp == null) {
                llp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT);
            }
            llp.height = 1;
            mLoadingFooterView.setLayoutParams(llp);
            mLoadingFooterView.setVisibility(View.GONE);
        }
    }

    protected void showGroups(List<Pair<GroupDetailValue, String>> groups) {
        mAdapter.addGroups(groups);
    }

    /**
     * The first load uses the profile uid as its dedupe key; later pages use the last group's gid.
     */
    protected void getPublicGroups() {
        final UserValue me = Session.getCurrentUser();
        if (me.getUid().equals(mUserUid)) {
            mGroupLoaderCurrentUser.loadGroups(mUserUid, getCursor());
        } else {
            mGroupLoader.loadGroups(mUserUid, getCursor());
        }
    }

    /**
     * Runs on the UI thread because it touches views; it hides the footer before adding rows and
     * saves the cursor for the next scroll request.
     */
    private final ContextCallback mOnGetPublicGroups = new ContextCallback(this) {

        public void onResponse(final PublicGroupPage page) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideFooter();
                    // A cursor of "0" makes later loadNextPage calls return false, which ends
                    // paging.
                    setCursor(page.cursor);
                    showGroups(page.groups);
                }
            });
        }

        @Override
        public void onResponse(Object response) {
            onResponse((PublicGroupPage) response);
        }
    };

    /**
     * Same as mOnGetPublicGroups for the session user's list, but it reads nextCursor and copies
     * the groups into a new list before adding them.
     */
    private final ContextCallback mOnGetPublicGroupsCurrentUser = new ContextCallback(this) {

        public void onResponse(final PublicGroupList page) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideFooter();
                    setCursor(page.nextCursor);

                    final List<Pair<GroupDetailValue, String>> pairList;
                    pairList = new ArrayList<Pair<GroupDetailValue, String>>();
                    Iterator<Pair<GroupDetailValue, String>> it = page.groups
                            .iterator();
                    while (it.hasNext()) {
                        pairList.add(it.next());
                    }

                    showGroups(pairList);
                }
            });
        }

        @Override
        public void onResponse(Object response) {
            onResponse((PublicGroupList) response);
        }
    };

    /**
     * Written only from the UI-thread reply callbacks; read by getPublicGroups and the scroll
     * listener.
     */
    protected void setCursor(String cursor) {
        mCursor = cursor;
    }

    protected String getCursor() {
        return mCursor;
    }
}

/*
 * Shows the signed-in user's groups, each with a visibility level, and lets the user change each
 * level. onCreate runs fetchMeProfileVisibleGroups on the ApiClient executor; it pages through
 * getVisibleGroups by cursor and posts the result to the UI thread. There, showGroups turns each
 * level string into an Integer inside a MutablePair and binds the rows through GroupSettingAdapter
 * and Holder. Tapping a row opens a SelectionDialog wired to an OnSelectVisibility, which writes
 * the chosen level into that row's MutablePair, redraws the list and sends updateGroupVisibility.
 * The adapter's item list is shared by the row listener and each OnSelectVisibility, and both
 * address items by adapter index.
 */
package com.melvodor.lobi.sdk.activity.profile;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.libnakamap.components.ImageLoaderView;
import com.melvodor.lobi.libnakamap.components.ListRow;
import com.melvodor.lobi.libnakamap.components.SelectionDialog;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.ApiException;
import com.melvodor.lobi.libnakamap.api.ApiRequests;
import com.melvodor.lobi.libnakamap.api.ContextCallback;
import com.melvodor.lobi.libnakamap.api.PublicGroupList;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.pair.MutablePair;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.utils.ActionBarStyler;
import com.melvodor.lobi.libnakamap.utils.Logger;
import com.melvodor.lobi.libnakamap.utils.UserValueHelper;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfilePublicGroupsVisibilityActivity extends BaseActivity {
    private static final String TAG = "group-visibility";

    public static final String PATH_PROFILE_PUBLIC_GROUPS_VISIBILITY = "/profile/public_groups_visibility";

    /**
     * The three levels run 0..2 in the same order as the dialog entries built in showGroups and
     * the level strings sent by OnSelectVisibility.
     */
    public static final int GROUP_VISIBILITY_PRIVATE = 0;

    public static final int GROUP_VISIBILITY_FRIENDS = 1;

    public static final int GROUP_VISIBILITY_ALL = 2;

    /**
     * visibility holds one of the GROUP_VISIBILITY_ levels, not a drawable id; bind picks both
     * icon and label from it.
     */
    public final static class Value {
        /**
         * The group icon address; bind loads it into the left image at size 128.
         */
        public final String url;

        public final String text;

        public final int visibility;

        public Value(final String url, final String text, final int visibility) {
            this.url = url;
            this.text = text;
            this.visibility = visibility;
        }
    }

    /**
     * Caches the views of one row built by listRowBuilder and is stored as that row's tag, so
     * getView can rebind a recycled row without looking up its children again.
     */
    final static class Holder {
        public final FrameLayout image;

        public final TextView text;

        public final ImageView visibilityImage;

        public final TextView visibilityText;

        public Holder(final FrameLayout image, final TextView text, final ImageView visibilityImage, final TextView visibilityText) {
            this.image = image;
            this.text = text;
            this.visibilityImage = visibilityImage;
            this.visibilityText = visibilityText;
        }

        public void bind(final Value value) {
            ((ImageLoaderView) image.findViewById(R.id.lobi_list_row_content_left_image_loader)).loadImage(value.url, 128);
            text.setText(value.text);
            switch (value.visibility) {
                case GROUP_VISIBILITY_PRIVATE:
                    visibilityImage.setImageResource(R.drawable.lobi_icn_view_private);
                    visibilityText.setText(R.string.lobi_visibility_private);
                    break;

                case GROUP_VISIBILITY_FRIENDS:
                    visibilityImage.setImageResource(R.drawable.lobi_icn_view_firend);
                    visibilityText.setText(R.string.lobi_visibility_friends);
                    break;

                case GROUP_VISIBILITY_ALL:
                    visibilityImage.setImageResource(R.drawable.lobi_icn_view_public);
                    visibilityText.setText(R.string.lobi_visibility_public);
                    break;

                // Any level outside 0..2 is shown the same way as level 0, with the private icon
                // and label.
                default:
                    visibilityImage.setImageResource(R.drawable.lobi_icn_view_private);
                    visibilityText.setText(R.string.lobi_visibility_private);
                    break;
            }
        }
    }

    /**
     * Handles one pick in the selection dialog for one group. onItemClick uses the adapter, index,
     * user, group uid, activity and dialog, so showGroups calls every setter before showing the
     * dialog.
     */
    final static class OnSelectVisibility implements AdapterView.OnItemClickListener {
        private ProfilePublicGroupsVisibilityActivity mActivity;

        private UserValue mUser;

        private String mGroupUid;

        private int mIndex;

        private GroupSettingAdapter mAdapter;

        private SelectionDialog mDialog;

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

            // mIndex is already an adapter index, with the header rows subtracted in showGroups.
            // The pair is changed in place, so the row shows the new level as soon as the list
            // redraws.
            final MutablePair pair = (MutablePair) mAdapter.getItem(mIndex);
            String level = "0";// 0:private, 1:friends, 2:all

            // Dialog positions 0..2 follow the order of the three pairs built in showGroups, and
            // the level strings match the GROUP_VISIBILITY_ values.
            if (position == 0) {
                level = "0";
                pair.second = GROUP_VISIBILITY_PRIVATE;

            } else if (1 == position) {
                level = "1";
                pair.second = GROUP_VISIBILITY_FRIENDS;

            } else if (2 == position) {
                level = "2";
                pair.second = GROUP_VISIBILITY_ALL;
            }

            // Redraws the rows so the changed pair shows its new icon and label.
            mAdapter.notifyDataSetChanged();

            Map<String, String> params = new HashMap<String, String>();
            params.put("token", mUser.getToken());
            params.put("uid", mGroupUid);
            params.put("level", level);

            // The local change above is made before this request is sent; the anonymous
            // ContextCallback declares no methods of its own.
            ApiClient.updateGroupVisibility(params, new ContextCallback(mActivity) {

            });

            mDialog.dismiss();
        }

        public void setActivity(final ProfilePublicGroupsVisibilityActivity activity) {
            this.mActivity = activity;
        }

        public void setAdapter(final GroupSettingAdapter adapter) {
            this.mAdapter = adapter;
        }

        public void setDialog(final SelectionDialog dialog) {
            this.mDialog = dialog;
        }

        public void setGroupUid(String uid) {
            this.mGroupUid = uid;
        }

        public void setIndex(final int index) {
            this.mIndex = index;
        }

        public void setUser(UserValue user) {
            this.mUser = user;
        }
    }

    /**
     * Items are MutablePairs of a GroupDetailValue and an Integer level, set by showGroups.
     * getView casts both halves, so a null level fails on unboxing and any other item type fails
     * on the cast.
     */
    public final static class GroupSettingAdapter extends BaseAdapter {
        private final Context mContext;

        private List mItems = new ArrayList();

        public GroupSettingAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public List getItems() {
            // Returns the live list, not a copy.
            return mItems;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ListRow ret = null;
            if (view == null) {
                // A new row from listRowBuilder already carries its Holder as the tag.
                ret = ProfilePublicGroupsVisibilityActivity.listRowBuilder(mContext);
            } else {
                // A recycled view is taken to be a row built by listRowBuilder, whose tag is a
                // Holder.
                ret = (ListRow) view;
            }

            final Holder holder = (Holder) ret.getTag();
            final MutablePair values = (MutablePair) getItem(position);
            holder.bind(new Value(((GroupDetailValue) values.first).getIcon(), ((GroupDetailValue) values.first).getName(),
                                  (Integer) values.second));

            return ret;
        }

        public void setItems(final List items) {
            // Keeps the given list itself, without copying it or notifying; showGroups calls
            // notifyDataSetChanged afterwards.
            this.mItems = items;
        }
    }

    /**
     * Read from the session in onCreate and passed through valueOrDefault in showGroups. Its token
     * is sent by the fetch and by each OnSelectVisibility.
     */
    UserValue mUser;

    static final ListRow listRowBuilder(final Context context) {
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // here.
        final ListRow ret = (ListRow) LayoutInflater.from(context).inflate(R.layout.lobi_profile_public_groups_visibility_item, null);

        // content slots: 0 = left, 1 = center, 2 = right
        ImageView imageView = (ImageView) ret.getContent(2);
        // Keeping the right-hand image non-focusable and non-clickable lets a tap on the row reach
        // the ListView's item click listener.
        imageView.setFocusable(false);
        imageView.setClickable(false);

        ListRow.TwoLine twoLine = (ListRow.TwoLine) ret.getContent(1);
        ret.setTag(new Holder((FrameLayout) ret.getContent(0), (TextView) twoLine.findViewById(R.id.lobi_line_0),
                              (ImageView) twoLine.findViewById(R.id.lobi_line_1_image),
                              (TextView) twoLine.findViewById(R.id.lobi_line_1_text)));
        return ret;
    }

    /**
     * Runs on the executor thread. It follows cursors until the server returns "0", so the cursor
     * sequence "0", then "abc", then "0" makes two requests. The pages are appended to one list
     * that is handed back to the UI thread.
     */
    protected void fetchMeProfileVisibleGroups() {
        final List list = new ArrayList();
        try {
            String cursor = "0";
            while (true) {
                final Map<String, String> params = new HashMap<String, String>();
                // The first request goes without a cursor parameter; each later request carries
                // the previous page's nextCursor.
                if (TextUtils.equals("0", cursor) == false) {
                    params.put("cursor", cursor);
                }
                params.put("token", mUser.getToken());

                final PublicGroupList response = ApiRequests.getVisibleGroups(params);
                list.addAll(response.groups);
                if (TextUtils.equals("0", response.nextCursor)) {
                    Logger.debug(TAG, "load complete!");
                    break;
                }
                cursor = response.nextCursor;
            }
        } catch (final ApiException e) {
            e.printStackTrace();
        }

        // Views may only be touched on the UI thread, so the choice between the empty view and the
        // list is posted back there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (list.size() == 0) {
                    showEmptyView();
                } else {
                    showGroups(list);
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUser = Session.getCurrentUser();

        getWindow().setFormat(PixelFormat.RGBA_8888);
        setContentView(R.layout.lobi_profile_public_groups_visibility);
        setActionBar();

        // The blocking paging requests run off the main thread.
        ApiClient.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                fetchMeProfileVisibleGroups();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void setActionBar() {
        final ActionBar bar = (ActionBar) findViewById(R.id.lobi_action_bar);
        ActionBarStyler.apply(bar);
        final ActionBarContent content = (ActionBarContent) bar.getContent();
        content.setText(R.string.lobi_select_show_groups);
        content.setOnBackButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
    }

    protected void showEmptyView() {
        findViewById(R.id.lobi_profile_public_group_visibility_list_zero).setVisibility(View.VISIBLE);
    }

    protected void showGroups(final List list) {
        mUser = UserValueHelper.valueOrDefault(mUser);

        final ListView listView = (ListView) findViewById(R.id.lobi_profile_public_group_visibility_list);

        final View header = LayoutInflater.from(ProfilePublicGroupsVisibilityActivity.this).inflate(
                                                                                                       R.layout.lobi_profile_groups_visibility_item_header,
                                                                                                       null);
        header.setOnClickListener(null);
        // The header is added before setAdapter, which older Android versions require for header
        // views.
        listView.addHeaderView(header);
        final GroupSettingAdapter adapter = new GroupSettingAdapter(this);

        final List result = new ArrayList();
        for (final Pair pair : (List<Pair>) list) {
            // Each pair from the response holds a GroupDetailValue and a level string. A level
            // that is not numeric throws NumberFormatException here on the UI thread.
            result.add(new MutablePair(pair.first, Integer.parseInt((String) pair.second)));
        }

        adapter.setItems(result);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Holds the most recently opened dialog; each tap replaces it.
            SelectionDialog mDialog;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions count the header row, so with one header, position 1 maps to
                // adapter item 0.
                final MutablePair pair = (MutablePair) adapter.getItem(position - listView.getHeaderViewsCount());

                int visibility = (Integer) pair.second;

                List list = new ArrayList();
                // The three entries are built in level order 0..2. The boolean half is true only
                // for the entry that matches the group's current level.
                list.add(new Pair(getString(R.string.lobi_visibility_private), visibility == GROUP_VISIBILITY_PRIVATE));
                list.add(new Pair(getString(R.string.lobi_visibility_friends), visibility == GROUP_VISIBILITY_FRIENDS));
                list.add(new Pair(getString(R.string.lobi_visibility_public), visibility == GROUP_VISIBILITY_ALL));

                // A new handler is created for each tap and bound to this row's index and group
                // uid, so the dialog updates only the row that opened it.
                OnSelectVisibility onSelectVisibility = new OnSelectVisibility();

                mDialog = SelectionDialog.create(ProfilePublicGroupsVisibilityActivity.this, list, onSelectVisibility);
                onSelectVisibility.setUser(mUser);
                onSelectVisibility.setGroupUid(((GroupDetailValue) pair.first).getUid());
                onSelectVisibility.setActivity(ProfilePublicGroupsVisibilityActivity.this);
                onSelectVisibility.setAdapter(adapter);
                onSelectVisibility.setIndex(position - listView.getHeaderViewsCount());
                onSelectVisibility.setDialog(mDialog);

                mDialog.setDialogTitle(getString(R.string.lobi_change_visibility_title));
                mDialog.show();
            }
        });
    }
}

/*
 * Searches public groups by keyword, limited to the category id passed in the "gid" extra when
 * there is one. Typing goes to SearchTextWatcher, and searchPublicGroups sends each query with the
 * user's token to the shared SearchResultCallback. Results are listed through SearchResultAdapter;
 * row taps go to SearchItemClickListener and the back button to SearchBackClickListener. The
 * main-looper SearchHandler, also held by this activity, is available to the search helpers.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.ProgressResponseCallback;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;
import com.melvodor.lobi.libnakamap.components.SearchBox;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.ActionBarStyler;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.chat.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 群検索アクティビティ
 */
public class SearchCommunityActivity extends BaseActivity {

    public static final String PATH_COMMUNITY_SEARCH = "/community/search";

    protected static final String TAG = "[search]";
    /** searching interval */
    protected static final long SEARCH_INTERVAL = 200;
    protected static final int SEARCH_PUBLIC_GROUPS = 2000;
    public static final String PATH_TUTORIAL_COMMUNITY_SEARCH = "/tutorial_search";

    public static final String EXTRA_GID = "gid";
    
    /** ローディングダイアログ */
    private LobiProgressDialog mProgress;
    
    /**
     * Read once when the activity is constructed, so searches keep using this user's token even if
     * the session user changes later.
     */
    private final UserValue mUserValue = Session.getCurrentUser();
    /** search result adapter */
    SearchResultAdapter mAdapter;
    final Handler mHandler = new SearchHandler(this, Looper.getMainLooper());
    /** 群検索のコールバック */
    private final ProgressResponseCallback mOnGetPublicGroupsSearch = 
            new SearchResultCallback(this, this);

    private String mCategoryId;

    /** 終了 */
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getIntent().getExtras();
        // Intent extras must be present. A missing gid leaves mCategoryId null and removes the category
        // filter from searches.
        mCategoryId = bundle.getString(EXTRA_GID);
        setContentView(R.layout.lobi_public_groups_search);
        
        ActionBar actionBar = (ActionBar)findViewById(R.id.lobi_action_bar);
        ActionBarStyler.apply(actionBar);

        ActionBarContent content = (ActionBarContent) actionBar.getContent();
        actionBar.showBackButton();
        content.setText(R.string.lobi_search_public_groups);
        content.setOnBackButtonClickListener(
                new SearchBackClickListener(this)
        );

        SearchBox searchBox = (SearchBox)findViewById(R.id.lobi_search_box);

        SearchTextWatcher watcher = new SearchTextWatcher(this);
        // Searching is driven by text changes through the watcher; there is no separate search
        // button.
        searchBox.getEditText().setOnTextChangedListener(watcher);

        mAdapter = new SearchResultAdapter(this);
        ListView searchResultView = (ListView)findViewById(R.id.lobi_search_friend_list);
        // The list draws its rows from mAdapter, so results show once they are put into that
        // adapter.
        searchResultView.setAdapter(mAdapter);

        searchResultView.setOnItemClickListener(
                new SearchItemClickListener(this, this)
        );

    }

    /** アクティビティの終了 */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /** 群検索 */
    protected void searchPublicGroups(final String _keyword) {
        // The keyword is sent as given, with no trimming or empty check here. Every call issues
        // its own request, and all of them report to the same callback.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", mUserValue.getToken());
        if (mCategoryId != null) {
            params.put("category", mCategoryId);
        }
        params.put("q", _keyword);

        ApiClient.searchGroups(params, mOnGetPublicGroupsSearch);
    }

}

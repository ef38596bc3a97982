/*
 * Browses the public community category tree. onCreate either passes an incoming URI to UriRouter
 * and finishes, or sets up the action bar and search box and requests the tree for the extras'
 * category id. While the request runs, it shows a progress dialog and a placeholder fragment, and
 * CategoryTreeCallback hands the result to the UI thread. Each entered category is pushed onto
 * mCategoryStack and becomes mCurrentCategory, which also sets the title. onBackPressed pops that
 * stack, or, with parent loading on, fetches the parent category from the server.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;
import com.melvodor.lobi.libnakamap.components.SearchBox;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.datastore.PrefStore;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.ActionBarHelper;
import com.melvodor.lobi.libnakamap.utils.ActionBarStyler;
import com.melvodor.lobi.libnakamap.utils.Logger;
import com.melvodor.lobi.libnakamap.utils.UriRouter;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.IconValue;
import com.melvodor.lobi.libnakamap.value.PublicCategoryValue;
import com.melvodor.lobi.libnakamap.value.TopicValue;
import com.melvodor.lobi.sdk.chat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * コミュニティメインアクティビティ
 */
public class CommunityActivity extends BaseActivity {

    public static final String TAG = "[community]";
    
    protected static final String CATEGORY = "Category";
    protected static final String CATEGORY_DATA = "Data";
    public static final String FRAGMENT_TAG = "community:category";

    /** カテゴリーIDがあればここから開始する */
    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String TYPE = "type";
    public static final String PUBLIC = "Public";

    public static final String PATH_COMMUNITY = "/community";
    
    /**
     * Boolean extra. When true, back at the bottom of the stack loads the parent category instead
     * of finishing.
     */
    public static final String EXTRAS_LOAD_PARENT_VALUE = "loadParentValue";

    private boolean mLoadParentValue;
    private ActionBarContent mActionBarContent;

    // back を有効にするため、スタックとして保持する
    private ArrayList mCategoryStack;
    
    /**
     * Null until the first category is entered, and while a parent category loads. onBackPressed
     * then finishes the activity instead of navigating.
     */
    PublicCategoryValue mCurrentCategory;

    /**
     * 先頭の子要素にアイコンがあるか判定する
     */
    final boolean canDisplayChildIcon(PublicCategoryValue _value) {
        if(_value == null) {
            return false;
        }
        
        List items;
        items = _value.getItems();
        if(items.size() == 0) {
            return false;
        }
        
        IconValue item;
        // The first item's pair value is cast to IconValue, and it alone decides the result; a
        // null or empty icon string gives false.
        item = (IconValue) ((Pair) items.get(0)).second;
        
        if(TextUtils.isEmpty(item.getIcon())) {
            return false;
        }
        
        return true;
    }
    
    /**
     * トピックスを決定する
     */
    public static List chooseTopics(List _topics) {
        // Builds a new list and only reads the input; topics whose type is none of the three
        // checked are dropped.
        ArrayList<TopicValue> groups = new ArrayList<TopicValue>();
        ArrayList<TopicValue> ads = new ArrayList<TopicValue>();
        ArrayList<TopicValue> result = new ArrayList<TopicValue>();
        
        for(TopicValue topic : (List<TopicValue>) _topics) {
            if("group".equals(topic.getType())) {
                groups.add(topic);
            } else if(
                "groups".equals(topic.getType()) ||
                "ad_communities".equals(topic.getType())
            ) {
                // Both "groups" and "ad_communities" topics compete for the two ad slots.
                ads.add(topic);
            }
        }
        
        // [group][community1][community2] などの順番で　topic 表示を抽選
        
        boolean hasGroup = (groups.size() >= 1);
        boolean hasTwoAds = (ads.size() >= 2);
        
        // Template 1 shows one random group topic, and template 2 shows two distinct random ad
        // topics. For example, 1 group and 3 ads picks either template, 0 groups and 2 ads always
        // picks 2, and 0 groups and 1 ad returns an empty list.
        int template;
        if(hasGroup && hasTwoAds) {
            // Math.random() lies in [0,1), so 1 + 2x lies in [1,3) and truncates to 1 or 2 with
            // equal chance.
            template = (int)(1 + (Math.random() * 2)); // 1 or 2
        } else if(hasTwoAds) {
            template = 2;
        } else if(hasGroup) {
            template = 1;
        } else {
            return result;
        }
        
        if(template == 1) {
            // These are local copies, so shuffling leaves the caller's list order unchanged.
            Collections.shuffle(groups);
            result.add(groups.get(0));
        } else if(template == 2) {
            Collections.shuffle(ads);
            result.add(ads.get(0));
            result.add(ads.get(1));
        }

        return result;
    }

    /**
     * パブリック群をAPIで取得する
     * 
     * @param _categoryId
     */
    final void loadPublicGroupsTree(final String _categoryId) {
        
        Map<String, Object> params = new HashMap<String, Object>();
        String token = Session.getCurrentUser().getToken();
        params.put("token", token);
        // A null id leaves out the category parameter altogether.
        if (_categoryId != null) {
            params.put("category", _categoryId);
        }

        LobiProgressDialog progress = new LobiProgressDialog(this);
        progress.setMessage(getString(R.string.lobi_loading_loading));
        progress.show();

        CategoryTreeCallback callback;
        callback = new CategoryTreeCallback(this);
        // The callback takes the dialog so that response handling can close it.
        callback.setProgress(progress);
        
        // 読み込み中なのでカテゴリは未定
        createFragment(null);
        
        // Runs asynchronously. Until the result is entered, onBackPressed sees whatever
        // mCurrentCategory holds, which is null on the first load, so back then finishes.
        ApiClient.getCategoryTree(params, callback);
    }

    public static void openPublicGroup(GroupDetailValue _group, Context context) {
        if (context == null) {
            return;
        }
        LobiProgressDialog progress = new LobiProgressDialog(context);
        progress.setMessage(context.getString(R.string.lobi_loading_loading));
        // Cancelable, so the user can dismiss it while the group loads.
        progress.setCancelable(true);
        progress.show();

        Map<String, Object> params = new HashMap<String, Object>();
        String token = Session.getCurrentUser().getToken();
        params.put("token", token);
        params.put("uid", _group.getGid());

        // The callback keeps the group and the dialog; on a response it caches the group and posts
        // navigation to its chat.
        GroupEnterCallback callback = new GroupEnterCallback(context, _group);
        callback.attachProgress(progress);
        ApiClient.getGroup(params, callback);
    }
    
    /**
     * The stack is created here, before onCreate, so onBackPressed never finds it null.
     */
    public CommunityActivity() {
        super();
        
        mCategoryStack = new ArrayList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a data URI, the activity finishes and routes the URI, skipping every setup step
        // below, so the action bar, search box and category load are never initialized.
        Uri uri = getIntent().getData();
        if(uri != null) {
            finish();
            UriRouter.route(this, uri);
            return;
        }
        
        setContentView(R.layout.lobi_community_activity);

        ActionBar actionBar = (ActionBar)findViewById(R.id.lobi_action_bar);
        ActionBarStyler.apply(actionBar);

        mActionBarContent = (ActionBarContent) actionBar.getContent();
        mActionBarContent.setOnBackButtonClickListener(
                new BackButtonListener(this)
        );
        
        ActionBarHelper.setupTitle(this, actionBar);
        ActionBarHelper.setupButtons(this, actionBar);
        
        // Search Box をボタン化
        SearchBox searchBox = (SearchBox)findViewById(R.id.lobi_search_box);
        // The edit text can't take focus, so a tap reaches SearchButtonClickListener instead of
        // starting text entry.
        searchBox.getEditText().setFocusable(false);
        searchBox.getEditText().setOnClickListener(
                new SearchButtonClickListener(this)
        );

        // Intent からカテゴリ取得
        final Intent intent = getIntent();
        // The intent must carry extras. A missing category id requests the tree with no category
        // parameter.
        Bundle bundle = intent.getExtras();
        mLoadParentValue = bundle.getBoolean(EXTRAS_LOAD_PARENT_VALUE, false);
        String gid = bundle.getString(EXTRA_CATEGORY_ID);
        
        // カテゴリ取得スタート
        loadPublicGroupsTree(gid);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored source category id that GroupEnterCallback passes on to chats, so
        // chats opened later don't get it from this activity.
        PrefStore.remove("FROM_CATEGORY_ID");
    }

    /**
     * バックボタンが押された時
     */
    @Override
    public void onBackPressed() {
        // カテゴリが存在しないなら、画面を終了する
        if(mCurrentCategory == null) {
            finish();
            return;
        }
        
        // Without parent loading, each back press removes one stack entry until one remains, and
        // the next press finishes.
        if(!mLoadParentValue) {
            if(mCategoryStack.size() > 1) {
                // The inherited back handling runs first. The stack then drops its top, and the
                // new top becomes current and updates the title; for example, [A,B,C] becomes
                // [A,B] with B shown in the title.
                super.onBackPressed();
                mCategoryStack.remove(mCategoryStack.size() - 1);
                storeCurrentCategory((PublicCategoryValue)mCategoryStack.get(mCategoryStack.size() - 1));
            } else {
                finish();
            }
            return;
        }
        
        // 親のカテゴリをロード
        final String parentId = mCurrentCategory.getParentId();
        if("root".equals(mCurrentCategory.getType())) {
            // ルートカテゴリなら終了
            finish();
        } else if(mCategoryStack.size() > 1) {
            // スタックに前のカテゴリがあれば戻る
            super.onBackPressed();
            mCategoryStack.remove(mCategoryStack.size() - 1);
            storeCurrentCategory((PublicCategoryValue)mCategoryStack.get(mCategoryStack.size() - 1));
        } else if(!TextUtils.isEmpty(parentId) && !"-1".equals(parentId) ) {
            // 親IDがあれば親カテゴリを取得
            storeCurrentCategory(null);
            // Current was just cleared, so a back press during the reload finishes the activity.
            // Emptying the stack makes the loaded parent the new bottom entry.
            mCategoryStack.clear();
            getSupportFragmentManager().popBackStack();
            // For example, a parent id "12" reloads that category, while "" or "-1" would have
            // taken the finish branch below.
            loadPublicGroupsTree(parentId);
        } else {
            // 親IDがなければActivity終了
            Logger.warn(TAG, "parent value is empty!");
            this.finish();
        }
    }
    
    /**
     * Each call replaces the container's fragment under FRAGMENT_TAG, the tag enterCategory looks
     * it up by, and adds a fragment back-stack entry.
     */
    final void createFragment(PublicCategoryValue _category) {
        CategoryFragment fragment;
        fragment = CategoryFragment.newInstance(_category);
        getSupportFragmentManager()
        .beginTransaction()
        .setCustomAnimations(
                R.anim.lobi_slide_in_right,
                R.anim.lobi_slide_out_left,
                R.anim.lobi_slide_in_left,
                R.anim.lobi_slide_out_right
        )
        .replace(R.id.lobi_fragment_container, fragment, FRAGMENT_TAG)
        .addToBackStack(null)
        .commit();

        // minimize the footer area below the list
        View footer = fragment.getFooterView();
        if (footer != null) {
            AbsListView.LayoutParams ps = (AbsListView.LayoutParams) footer.getLayoutParams();
            // A footer with no layout params gets new full-width, wrap-content params before being
            // shrunk to 1 pixel and hidden.
            if (ps == null) {
                ps = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            }
            footer.setVisibility(View.GONE);
            ps.height = 1;
            footer.setLayoutParams(ps);
        }
    }

    private void storeCurrentCategory(PublicCategoryValue _category) {
        // Null clears the current category and leaves the title unchanged.
        if (_category == null) {
            mCurrentCategory = null;
            return;
        }
        
        // From here on the name must be non-null; an empty name leaves the previous title showing.
        mCurrentCategory = _category;

        // タイトルを更新
        if (!mCurrentCategory.getName().equals("")) {
            setActionBarTitle(_category.getName());
        }
    }

    private void setActionBarTitle(String _title) {
        mActionBarContent.setText(_title);
    }
    
    /**
     * Topic を PublicCategoryValue に変換する
     */
    public PublicCategoryValue convertTopicValue(TopicValue topic) {
        // Each group becomes a ("group", group) pair, so CategoryFragment treats the result as a
        // groups category.
        List items;
        items = new ArrayList();

        GroupDetailValue group;
        for(Object g : topic.getGroups()) {
            group = (GroupDetailValue) g;
            items.add(new Pair("group", group));
        }
        
        PublicCategoryValue category;
        category = new PublicCategoryValue("", 
                topic.getTitle(), 
                topic.getDescription(), 
                "group", 
                "-1",
                topic.getTitle(), "",
                true,
                true,
                null,
                new PublicCategoryValue.RelatedAd(new JSONObject()),
                items);
        return category;
    }

    /**
     * With _toReplace, the tagged fragment shows the category in place, with no new fragment
     * transaction; if no fragment has that tag, only the stack and title change. Either way, the
     * category is pushed and made current.
     */
    public void enterCategory(PublicCategoryValue _category, boolean _toReplace) {
        if (_toReplace) {
            CategoryFragment fragment;
            fragment = (CategoryFragment)getSupportFragmentManager()
                     .findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                fragment.setCategory(_category);
            }
        }
        mCategoryStack.add(_category);
        storeCurrentCategory(_category);
    }

    @Override
    public void finish() {
        super.finish();
    }

}

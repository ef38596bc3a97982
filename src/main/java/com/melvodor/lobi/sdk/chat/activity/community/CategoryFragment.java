/*
 * Shows one public category's items in a list with a hidden loading footer. The category comes
 * from the "ARGS_PUBLIC_CATEGORY" argument or from setCategory. showCategory refills the adapter,
 * swaps in at most one header chosen by the category's type and flags, and gives the category's
 * next page to the paged loader. Group categories also get a load-more scroll listener, and when
 * their first group reports more groups, a background member fetch starts.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melvodor.lobi.libnakamap.components.BaseFragment;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.libnakamap.value.PublicCategoryValue;
import com.melvodor.lobi.sdk.chat.R;
import com.melvodor.lobi.sdk.utils.SDKBridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CategoryFragment extends BaseFragment {

    /**
     * A null category is allowed; onCreateView then shows nothing until setCategory is called.
     */
    public static final CategoryFragment newInstance(PublicCategoryValue _category) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARGS_PUBLIC_CATEGORY", _category);
        fragment.setArguments(args);
        return fragment;
    }

    private ListView mListView;
    
    PublicCategoryValue mCategory;
    CommunityAdapter mAdapter;
    boolean mScrolled = false;
    int mFooterHeight = 0;
    View mFooterView;
    /**
     * The header showCategory added last; a category shown again in the same list replaces it.
     */
    View mHeaderView;
    
    /**
     * Exists before any category is shown; each showCategory call resets its next page.
     */
    final PagedGroupLoader mLoader = new PagedGroupLoader(new FooterCallback(this, null));

    /**
     * Like the other header builders, it records the view in mHeaderView so that the next
     * showCategory can remove it before adding its own.
     */
    private void addRootHeader(ListView _listView) {
        Context c = _listView.getContext();
        LayoutInflater inflater = LayoutInflater.from(c);
        View header = inflater.inflate(R.layout.lobi_authorized_root_header, null);
        View btnView = header.findViewById(R.id.lobi_authorized_root_header_btn);
        btnView.setOnClickListener(new PrizeClickListener(this));
        _listView.addHeaderView(header);
        mHeaderView = header;
    }

    private void addPrizeHeader(ListView _listView) {
        Context c = _listView.getContext();
        LayoutInflater inflater = LayoutInflater.from(c);
        View header = inflater.inflate(R.layout.lobi_prize_groups_header, null);
        _listView.addHeaderView(header);
        mHeaderView = header;
    }

    private void addTopicsHeader(ListView _listView) {
        View header;

        header = SDKBridge.communityGetTopics(this, LayoutInflater.from(_listView.getContext()));
        _listView.addHeaderView(header);
        mHeaderView = header;
    }

    private void loadTopicGroup(final String _gid) {
        // Runs MemberFetchTask on its own single thread, off the main thread; the thread ends
        // with the task.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new MemberFetchTask(this, _gid));
        executor.shutdown();
    }

    public PublicCategoryValue getCategory() {
        return mCategory;
    }
    
    public View getFooterView() {
        return this.mFooterView;
    }
    
    /**
     * onCreateView must have run first, because showCategory uses the list view and adapter
     * created there.
     */
    public void setCategory(PublicCategoryValue _category) {
        showCategory(_category);
    }

    private ListView getListView() {
        return mListView;
    }

    private void setListView(ListView v) {
        mListView = v;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        FragmentActivity activity = getActivity();
        ListView listView;
        
        listView = (ListView) inflater.inflate(R.layout.lobi_community_activity_list, null);
        mAdapter = new CommunityAdapter(activity);
        // The footer starts hidden and is added before showCategory calls setAdapter; before
        // Android 4.4, ListView accepted footers only before an adapter was set.
        mFooterView = inflater.inflate(R.layout.lobi_loading_footer, null);
        mFooterView.setVisibility(View.GONE);
        mFooterView.setBackgroundResource(R.drawable.lobi_bg_light_repeat);
        listView.addFooterView(mFooterView);
        final PublicCategoryValue currentCategory;
        final CategoryListItemClickListener onItemClickListener;
        onItemClickListener = new CategoryListItemClickListener(this, listView, activity);
        listView.setOnItemClickListener(onItemClickListener);
        setListView(listView);

        // Bundleからカテゴリを取り出す
        currentCategory = 
                (getArguments().getParcelable("ARGS_PUBLIC_CATEGORY") != null) ?
                (PublicCategoryValue)getArguments().getParcelable("ARGS_PUBLIC_CATEGORY") : getCategory();
        // With no argument and no category set earlier (as with the placeholder that
        // CommunityActivity creates while loading), the list is returned empty and without an
        // adapter.
        if (null != currentCategory) {
            showCategory(currentCategory);
        }
        return listView;
    }
    
    /**
     * カテゴリからリストにアイテムをセットする
     * 
     * @param _category
     */
    private void showCategory(PublicCategoryValue _category) {
        mCategory = _category;
        this.refreshList();
        
        final LoadMoreScrollListener scrollListener;
        scrollListener = new LoadMoreScrollListener(this);
        final ListView listView;
        listView = getListView();
        // Removing the previous header first means at most one header is ever in the list across
        // repeated calls.
        if (mHeaderView != null) {
            listView.removeHeaderView(mHeaderView);
        }

        // Only the first item's pair key decides the kind: a "group" key marks the whole category
        // as a groups category. An empty category, or a fragment that is not attached, gets no
        // header and no scroll listener.
        if (getActivity() != null && mCategory.getItems().size() > 0) {
            final boolean isGroupsCategory;
            isGroupsCategory = "group".equals(((Pair) mCategory.getItems().get(0)).first);
            
            if (isGroupsCategory) {
                GroupDetailValue groupDetail;
                // The first pair's value is cast to GroupDetailValue; its hasMoreGroups flag and
                // gid decide the background fetch.
                groupDetail = (GroupDetailValue) ((Pair) mCategory.getItems().get(0)).second;
                if(groupDetail.hasMoreGroups()) {
                    loadTopicGroup(groupDetail.getGid());
                }
                // Only groups categories set the listener; other categories keep any listener set
                // earlier.
                listView.setOnScrollListener(scrollListener);
            }

            // The first matching branch wins. For example, a non-group "root" category gets the
            // topics header even when it is authorized, and a groups category without a prize gets
            // no header.
            if (!isGroupsCategory && "root".equals(mCategory.getType())) {
                // 一番初めのカテゴリなどにはヘッダを追加
                addTopicsHeader(listView);
            } else if (isGroupsCategory && mCategory.hasPrize()) {
                addPrizeHeader(listView);
            } else if (!isGroupsCategory && mCategory.isAuthorized()) {
                addRootHeader(listView);
            }
        }
        
        // setAdapter runs after the headers change, so the list wraps the adapter together with
        // the current header and footer views.
        listView.setAdapter(mAdapter);
        mLoader.setNextPage(mCategory.getNextPage());
    }

    /**
     * Replaces the adapter's rows with mCategory's items and notifies the list, so mCategory must
     * already be assigned.
     */
    private void refreshList() {
        mAdapter.clear();
        mAdapter.addItems(mCategory.getItems());
        mAdapter.notifyDataSetChanged();
    }

}

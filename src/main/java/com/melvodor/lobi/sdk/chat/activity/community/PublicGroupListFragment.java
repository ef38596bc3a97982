package com.melvodor.lobi.sdk.chat.activity.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melvodor.lobi.grouplist.BaseGroupListFragment;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.PublicCategoryResult;
import com.melvodor.lobi.libnakamap.components.GroupAdapter;
import com.melvodor.lobi.libnakamap.components.GroupHeader;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.pair.Pair;
import com.melvodor.lobi.sdk.chat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The public tab: the public groups of the community's top level. A tap opens a group's chat;
 * the footer row leads to the community.
 */
public class PublicGroupListFragment extends BaseGroupListFragment {

	GroupAdapter publicAdapter;

	TextView emptyView;

	public PublicGroupListFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.context = getActivity();
		this.rootView = inflater.inflate(R.layout.lobi_group_list_fragment, container, false);
		this.listView = (ListView) this.rootView.findViewById(R.id.lobi_group_list);
		this.emptyView = (TextView) this.rootView.findViewById(R.id.lobi_group_list_no_groups);

		this.header = new GroupHeader(this.context);
		this.listView.addHeaderView(this.header, null, false);
		View communityRow = inflater.inflate(R.layout.lobi_group_list_header_item, this.listView, false);
		((TextView) communityRow.findViewById(R.id.lobi_group_list_header_text))
				.setText(R.string.lobi_search_public_groups);
		communityRow.setOnClickListener(new CommunityClickListener());
		this.listView.addFooterView(communityRow, null, false);
		addFooterSpace();

		this.publicAdapter = new GroupAdapter(this.context);
		this.adapter = this.publicAdapter;
		this.listView.setAdapter(this.publicAdapter);
		this.listView.setOnItemClickListener(new PublicGroupClickListener(this));

		reload();
		return this.rootView;
	}

	@Override
	protected void reload() {
		Map params = new HashMap();
		params.put("token", Session.getCurrentUser().getToken());
		ApiClient.getPublicGroups(params, new PublicGroupListCallback(this));
	}

	@Override
	protected void setRefreshing(boolean isRefreshing) {
		if (isRefreshing) {
			reload();
		}
	}

	/**
	 * Called on the UI thread with the top category; only its group items are listed.
	 */
	void showGroups(PublicCategoryResult result) {
		if (this.rootView == null) {
			return;
		}
		List groups = new ArrayList();
		for (Object o : result.category.getItems()) {
			Pair item = (Pair) o;
			if ("group".equals(item.first)) {
				groups.add(item.second);
			}
		}
		List items = createGroupItems(this.context, wrapGroupValues(groups), "TYPE_PUBLIC_GROUP");
		this.publicAdapter.setItems(items);
		this.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}
}

/*
 * Builds the private tab's list. onCreateView adds the header, the create-group row and the
 * adapter, then reload asks ApiClient for the user's groups with GroupListCallback. The reply goes
 * through ShowGroupsRunnable to showGroups on the UI thread, which splits the groups into invited
 * and joined and gives both to the adapter, invited first.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melvodor.lobi.grouplist.BaseGroupListFragment;
import com.melvodor.lobi.libnakamap.api.ApiClient;
import com.melvodor.lobi.libnakamap.api.GroupDetailList;
import com.melvodor.lobi.libnakamap.components.GroupAdapter;
import com.melvodor.lobi.libnakamap.components.GroupHeader;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.GroupDetailValue;
import com.melvodor.lobi.sdk.chat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The private tab: invitations first, then the groups the user belongs to. A tap opens a group's
 * chat or an invitation's dialog; the header row creates a group.
 */
public class GroupListFragment extends BaseGroupListFragment {

	GroupAdapter groupAdapter;

	TextView emptyView;

	public GroupListFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.context = getActivity();
		this.rootView = inflater.inflate(R.layout.lobi_group_list_fragment, container, false);
		this.listView = (ListView) this.rootView.findViewById(R.id.lobi_group_list);
		this.emptyView = (TextView) this.rootView.findViewById(R.id.lobi_group_list_no_groups);

		this.header = new GroupHeader(this.context);
		// Both header rows are unselectable, so item clicks come only from group rows, but the
		// positions the item listener gets count these two rows.
		this.listView.addHeaderView(this.header, null, false);
		View createRow = inflater.inflate(R.layout.lobi_group_list_header_item, this.listView, false);
		createRow.setOnClickListener(new CreateGroupClickListener(this));
		this.listView.addHeaderView(createRow, null, false);
		addFooterSpace();

		this.groupAdapter = new GroupAdapter(this.context);
		this.adapter = this.groupAdapter;
		this.listView.setAdapter(this.groupAdapter);
		this.listView.setOnItemClickListener(new GroupItemClickListener(this));

		reload();
		return this.rootView;
	}

	@Override
	protected void reload() {
		Map params = new HashMap();
		// The token is read on each call, so after an account change reload fetches the new user's
		// groups.
		params.put("token", Session.getCurrentUser().getToken());
		ApiClient.executeGroupListTask(params, new GroupListCallback(this));
	}

	@Override
	protected void setRefreshing(boolean isRefreshing) {
		// false does nothing; the list changes only when a reply arrives.
		if (isRefreshing) {
			reload();
		}
	}

	/**
	 * Called on the UI thread with the server's list: groups the user is invited to ("invited")
	 * come first.
	 */
	void showGroups(GroupDetailList groupList) {
		// Without a view there is nothing to fill, so the reply is dropped.
		if (this.rootView == null) {
			return;
		}
		List invited = new ArrayList();
		List joined = new ArrayList();
		for (Object o : groupList.groups) {
			GroupDetailValue group = (GroupDetailValue) o;
			// Any type other than "invited", including null, counts as joined.
			if ("invited".equals(group.getType())) {
				invited.add(group);
			} else {
				joined.add(group);
			}
		}
		List items = new ArrayList();
		// Invited items come first with their own item type, so invited [A] and joined [B, C] give
		// A, B, C.
		items.addAll(createGroupItems(this.context, wrapGroupValues(invited), "TYPE_INVITED_GROUP"));
		items.addAll(createGroupItems(this.context, wrapGroupValues(joined), "TYPE_GROUP"));
		this.groupAdapter.setItems(items);
		this.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}
}

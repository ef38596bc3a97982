/*
 * Builds the public tab's list and fills it from the server. onCreateView sets up the header, the
 * community footer and the adapter, then calls reload, which runs a PublicGroupsFetchTask on a new
 * single-thread executor. That task posts the reply through ShowPublicGroupsRunnable to showGroups
 * on the UI thread, which turns each entry's group into adapter items and shows or hides the empty
 * text. A pull to refresh reaches reload through setRefreshing.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melvodor.lobi.grouplist.BaseGroupListFragment;
import com.melvodor.lobi.libnakamap.api.PublicEntryList;
import com.melvodor.lobi.libnakamap.components.GroupAdapter;
import com.melvodor.lobi.libnakamap.components.GroupHeader;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.PublicEntryValue;
import com.melvodor.lobi.sdk.chat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The public tab: the public groups. A tap opens a group's chat; the footer row leads to the
 * community.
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
		// attachToRoot is false because the fragment's view is added to the container by the
		// fragment manager, not here.
		this.rootView = inflater.inflate(R.layout.lobi_group_list_fragment, container, false);
		this.listView = (ListView) this.rootView.findViewById(R.id.lobi_group_list);
		this.emptyView = (TextView) this.rootView.findViewById(R.id.lobi_group_list_no_groups);

		this.header = new GroupHeader(this.context);
		// The header is not selectable (last argument false), so its taps never reach the item
		// click listener, but the positions that listener gets still count this header row.
		this.listView.addHeaderView(this.header, null, false);
		View communityRow = inflater.inflate(R.layout.lobi_group_list_header_item, this.listView, false);
		((TextView) communityRow.findViewById(R.id.lobi_group_list_header_text))
				.setText(R.string.lobi_search_public_groups);
		communityRow.setOnClickListener(new CommunityClickListener());
		// The footer is unselectable too, so only CommunityClickListener reacts to a tap on it.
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
		// The request answers synchronously, so it runs on its own thread.
		final Executor executor = Executors.newSingleThreadExecutor();
		executor.execute(new PublicGroupsFetchTask(this, params));
	}

	@Override
	protected void setRefreshing(boolean isRefreshing) {
		// Only the start of a refresh triggers a fetch; false does nothing, and the list changes
		// only when a reply arrives.
		if (isRefreshing) {
			reload();
		}
	}

	/**
	 * Called on the UI thread with the public groups the server lists.
	 */
	void showGroups(PublicEntryList result) {
		// A null rootView means there is no view to fill, so the reply is dropped.
		if (this.rootView == null) {
			return;
		}
		List groups = new ArrayList();
		// Each entry must be a PublicEntryValue or the cast throws; only its group reaches the
		// list, and an empty items list gives no rows and shows the empty text.
		for (Object o : result.items) {
			groups.add(((PublicEntryValue) o).getGroup());
		}
		List items = createGroupItems(this.context, wrapGroupValues(groups), "TYPE_PUBLIC_GROUP");
		this.publicAdapter.setItems(items);
		this.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}
}

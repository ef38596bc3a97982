/*
 * Carries one GroupDetailList to the UI thread, where run passes it to
 * GroupListFragment.showGroups; it holds no other state.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import com.melvodor.lobi.libnakamap.api.GroupDetailList;

class ShowGroupsRunnable implements Runnable {
	final GroupListFragment fragment;
	final GroupDetailList groupList;

	ShowGroupsRunnable(GroupListFragment fragment, GroupDetailList groupList) {
		this.fragment = fragment;
		this.groupList = groupList;
	}

	@Override
	public void run() {
		this.fragment.showGroups(this.groupList);
	}
}

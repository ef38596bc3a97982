package com.melvodor.lobi.sdk.chat.activity.group;

import com.melvodor.lobi.libnakamap.api.GroupList;

class ShowGroupsRunnable implements Runnable {
	final GroupListFragment fragment;
	final GroupList groupList;

	ShowGroupsRunnable(GroupListFragment fragment, GroupList groupList) {
		this.fragment = fragment;
		this.groupList = groupList;
	}

	@Override
	public void run() {
		this.fragment.showGroups(this.groupList);
	}
}

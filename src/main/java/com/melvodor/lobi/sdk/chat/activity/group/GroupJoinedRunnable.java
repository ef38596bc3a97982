/*
 * Sends ACTION_REFRESH through the local broadcast helper, using the context of the
 * GroupListFragment that is reached through the chain of parent fields from the
 * GroupDetailResponseListener.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.content.Intent;

import com.melvodor.lobi.libnakamap.utils.BroadcastHelper;

/**
 * Runs on the UI thread once the joined group has been fetched: the group list is told to
 * refresh, so the accepted invitation shows as a group.
 */
class GroupJoinedRunnable implements Runnable {
	final GroupDetailResponseListener parent;

	GroupJoinedRunnable(GroupDetailResponseListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		GroupListFragment fragment = this.parent.parent.parent.parent.fragment;
		BroadcastHelper.getInstance(fragment.context).sendBroadcast(
				new Intent(GroupListActivity.ACTION_REFRESH));
	}
}

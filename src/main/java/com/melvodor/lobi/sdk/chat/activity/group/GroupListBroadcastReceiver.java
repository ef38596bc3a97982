/*
 * Dispatches by intent action: the account-change action calls onAccountChange and ACTION_REFRESH
 * calls refresh on the activity; any other action is ignored.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the account-change and refresh broadcasts that GroupListActivity registers in onCreate.
 */
class GroupListBroadcastReceiver extends BroadcastReceiver {
	final GroupListActivity activity;

	GroupListBroadcastReceiver(GroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Calling equals on the constant also handles an intent with a null action.
		if ("com.melvodor.lobi.libnakamap.activity.group.ON_ACCOUNT_CHANGE".equals(action)) {
			this.activity.onAccountChange();
		} else if (GroupListActivity.ACTION_REFRESH.equals(action)) {
			this.activity.refresh();
		}
	}
}

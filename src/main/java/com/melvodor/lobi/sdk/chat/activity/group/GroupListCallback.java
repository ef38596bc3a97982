/*
 * Wraps the response in a ShowGroupsRunnable posted with runOnUiThread, so showGroups runs on the
 * UI thread; the response must be a GroupDetailList or the cast throws.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.GroupDetailList;

/**
 * Hands the fetched group list to the private tab on the UI thread.
 */
class GroupListCallback extends ApiCallback {
	final GroupListFragment fragment;

	GroupListCallback(GroupListFragment fragment) {
		super(fragment.context);
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		runOnUiThread(new ShowGroupsRunnable(this.fragment, (GroupDetailList) response));
	}
}

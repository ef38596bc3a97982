package com.melvodor.lobi.sdk.chat.activity.group;

import android.view.View;

/**
 * The close button of the action bar leaves the group list.
 */
class NoticeClickListener implements View.OnClickListener {
	final GroupListActivity activity;

	NoticeClickListener(GroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}

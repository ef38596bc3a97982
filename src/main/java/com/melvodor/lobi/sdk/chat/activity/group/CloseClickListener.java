/*
 * Finishing GroupListActivity removes it from the back stack; the listener keeps no state beyond
 * that activity.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.view.View;

/**
 * The close button of the action bar leaves the group list.
 */
class CloseClickListener implements View.OnClickListener {
	final GroupListActivity activity;

	CloseClickListener(GroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}

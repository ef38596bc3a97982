/*
 * Path router event receiver for GroupListActivity, handed to BaseActivity.onCreate. It adds the
 * PathRouter path action and the terms-of-use acceptance action to whatever actions its base class
 * registers.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.app.Activity;
import android.content.IntentFilter;

import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.libnakamap.components.PathRouterEventReceiver;

class GroupListPathRouterReceiver extends PathRouterEventReceiver {

	final GroupListActivity activity;

	GroupListPathRouterReceiver(final GroupListActivity activity,
			final Activity a) {
		super(a);
		this.activity = activity;
	}

	@Override
	protected void addActions(final IntentFilter intentFilter) {
		super.addActions(intentFilter);
		intentFilter.addAction(PathRouter.ACTION_PATH);
		intentFilter.addAction(GroupListActivity.ON_ACCEPT_TERMS_OF_USE);
	}
}

/*
 * Click handler that starts the "/new" route through PathRouter, packing the path and a false
 * fromPublicGroups flag into a Bundle, the same Bundle-with-"path" form used for the other
 * navigations here.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.os.Bundle;
import android.view.View;

import com.melvodor.lobi.libnakamap.components.PathRouter;

class CreateGroupClickListener implements
		View.OnClickListener {
	final GroupListFragment fragment;

	CreateGroupClickListener(
			final GroupListFragment grouplistFragment) {
		this.fragment = grouplistFragment;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("path", "/new");
		bundle.putBoolean("fromPublicGroups", false);
		PathRouter.startPath(bundle);
	}
}

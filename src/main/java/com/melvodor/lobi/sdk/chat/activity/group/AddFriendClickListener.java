/*
 * Routes by path: PathRouter.startPath gets a bundle whose "path" is "/community" when isPublic is
 * set and "/grouplist/search_friend" otherwise, so one class serves both tabs' footer buttons.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.os.Bundle;
import android.view.View;

import com.melvodor.lobi.libnakamap.components.PathRouter;

/**
 * The footer button: on the public tab it opens the community, on the private tab the friend
 * search to invite friends.
 */
class AddFriendClickListener implements View.OnClickListener {
	final GroupListActivity activity;
	final boolean isPublic;

	AddFriendClickListener(GroupListActivity activity, boolean isPublic) {
		this.activity = activity;
		this.isPublic = isPublic;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("path", this.isPublic ? "/community" : "/grouplist/search_friend");
		PathRouter.startPath(bundle);
	}
}

/*
 * Only dismisses the account popup through the activity's mUserAccountPopupWindow field; it starts
 * nothing itself.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.view.View;

/**
 * The "add game account" row of the account popup closes the popup.
 */
class AddAccountClickListener implements View.OnClickListener {
	final GroupListActivity activity;

	AddAccountClickListener(GroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.mUserAccountPopupWindow.dismiss();
	}
}

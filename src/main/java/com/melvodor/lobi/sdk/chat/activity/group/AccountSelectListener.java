/*
 * Switches the signed-in account from the account popup. The popup closes, the tapped entry's user
 * becomes the session's and the adapter's current user, and a local ON_ACCOUNT_CHANGE broadcast
 * makes GroupListBroadcastReceiver call onAccountChange.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.BroadcastHelper;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.activity.group.sdk.UserAccountAdapter;

/**
 * A tap on an account in the popup makes it the current user and tells the list to rebuild.
 */
class AccountSelectListener implements AdapterView.OnItemClickListener {
	final GroupListActivity activity;
	final UserAccountAdapter adapter;

	AccountSelectListener(GroupListActivity activity, UserAccountAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dismissed first, so a tap on a row past the adapter's entries still closes the popup
		// before returning.
		this.activity.mUserAccountPopupWindow.dismiss();
		if (position >= this.adapter.getCount()) {
			return;
		}
		// Each adapter entry is a pair whose first element is the UserValue.
		UserValue user = (UserValue) this.adapter.getItem(position).first;
		Session.setCurrentUser(user);
		this.adapter.setCurrentUser(user);
		BroadcastHelper.getInstance(this.activity).sendBroadcast(new Intent(
				"com.melvodor.lobi.libnakamap.activity.group.ON_ACCOUNT_CHANGE"));
	}
}

/*
 * Lets DefaultApiCallback handle the response first, then sends ACTION_REFRESH through the local
 * broadcast helper, so a registered GroupListBroadcastReceiver calls the activity's refresh.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.content.Context;
import android.content.Intent;

import com.melvodor.lobi.libnakamap.api.DefaultApiCallback;
import com.melvodor.lobi.libnakamap.utils.BroadcastHelper;

/**
 * The invitation is gone from the server: the group list is told to refresh.
 */
class RefuseResponseListener extends DefaultApiCallback {

	RefuseResponseListener(Context context) {
		super(context);
	}

	@Override
	public void onResponse(Object result) {
		super.onResponse(result);
		BroadcastHelper.getInstance(getContext()).sendBroadcast(
				new Intent(GroupListActivity.ACTION_REFRESH));
	}
}

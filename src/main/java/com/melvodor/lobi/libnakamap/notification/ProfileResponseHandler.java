/*
 * Callback for a user lookup. After the base ApiCallback handling it opens the returned user's
 * profile through ProfileActivity.startProfile, with the user given at construction as the first
 * argument.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.content.Context;

import com.melvodor.lobi.libnakamap.api.ApiCallback;
import com.melvodor.lobi.libnakamap.api.UserResult;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.activity.profile.ProfileActivity;

class ProfileResponseHandler extends ApiCallback {

	private final NotificationFragment owner;

	private final UserValue user;

	ProfileResponseHandler(final NotificationFragment owner, final Context context, final UserValue user) {
		super(context);
		this.owner = owner;
		this.user = user;
	}

	@Override
	public void onResponse(Object o) {
		// The cast expects a UserResult; any other reply type throws ClassCastException.
		handleProfile((UserResult)o);
	}

	public void handleProfile(UserResult result) {
		super.onResponse(result);
		ProfileActivity.startProfile(user, result.user);
	}
}

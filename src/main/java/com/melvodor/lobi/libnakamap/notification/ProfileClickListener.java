package com.melvodor.lobi.libnakamap.notification;

import android.view.View;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.NotificationValue;
import com.melvodor.lobi.sdk.activity.profile.ProfileActivity;

class ProfileClickListener implements View.OnClickListener {

	private final NotificationFragment owner;

	private final NotificationValue user;

	ProfileClickListener(final NotificationFragment owner, final NotificationValue user) {
		this.owner = owner;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		// The viewer is read from the session at click time, not when the listener is built.
		ProfileActivity.startProfile(Session.getCurrentUser(), user.getUser());
	}
}

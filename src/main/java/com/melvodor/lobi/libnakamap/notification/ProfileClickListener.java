/*
 * Click handler that opens a profile by passing the session's current user and the notification's
 * user to ProfileActivity.startProfile.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.view.View;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.NotificationValue;
import com.melvodor.lobi.sdk.activity.profile.ProfileActivity;

class ProfileClickListener implements View.OnClickListener {

	private final NotificationFragment owner;

	private final NotificationValue notification;

	ProfileClickListener(final NotificationFragment owner, final NotificationValue notification) {
		this.owner = owner;
		this.notification = notification;
	}

	@Override
	public void onClick(View v) {
		// The current user is read from Session at click time, not when the listener is created.
		ProfileActivity.startProfile(Session.getCurrentUser(), notification.getUser());
	}
}

/*
 * Click handler for a row's group button: it keeps the owner and the notification bound to that
 * row and hands the notification to onGroupAction on tap.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.view.View;

import com.melvodor.lobi.libnakamap.value.NotificationValue;

class GroupActionClickListener implements View.OnClickListener {

	private final NotificationFragment owner;

	private final NotificationValue notification;

	GroupActionClickListener(final NotificationFragment owner, final NotificationValue notification) {
		this.owner = owner;
		this.notification = notification;
	}

	@Override
	public void onClick(View v) {
		owner.onGroupAction(notification);
	}
}

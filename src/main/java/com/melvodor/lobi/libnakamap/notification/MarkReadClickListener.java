/*
 * Row click handler that marks a notification read in three places: the ItemState flag, the
 * clicked view's background, and the owning fragment through markAsRead.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.view.View;

import com.melvodor.lobi.libnakamap.value.NotificationValue;
import com.melvodor.lobi.sdk.R;

class MarkReadClickListener implements View.OnClickListener {

	private final ItemState item;

	private final NotificationValue notification;

	private final NotificationFragment owner;

	MarkReadClickListener(final NotificationFragment owner, final ItemState item, final NotificationValue notification) {
		this.item = item;
		this.notification = notification;
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		item.read = true;
		v.setBackgroundResource(R.drawable.lobi_notification_background_selector);
		owner.markAsRead(notification);
	}
}

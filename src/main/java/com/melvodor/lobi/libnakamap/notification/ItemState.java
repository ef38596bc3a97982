/*
 * Pairs a notification with a read flag; every new item starts unread.
 */
package com.melvodor.lobi.libnakamap.notification;

import com.melvodor.lobi.libnakamap.value.NotificationValue;

class ItemState {

	public NotificationValue notification;

	public boolean read;

	public ItemState(final NotificationValue notification) {
		this.notification = notification;
		this.read = false;
	}
}

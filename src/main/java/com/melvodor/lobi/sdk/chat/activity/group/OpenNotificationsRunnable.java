/*
 * Calls performClick on mNotificationActionBarButton, so the button's own listener does the
 * opening and this path behaves the same as a tap.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

/**
 * Opens the notification list, as a tap on the action bar's notification button does.
 */
class OpenNotificationsRunnable implements Runnable {
	final GroupListActivity activity;

	OpenNotificationsRunnable(GroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.mNotificationActionBarButton.performClick();
	}
}

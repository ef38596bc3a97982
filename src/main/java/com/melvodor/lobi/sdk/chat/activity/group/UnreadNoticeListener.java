/*
 * Holds only a reference to GroupListActivity; it declares no methods and implements no interface.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

/**
 * Kept by the account list as its unread listener; the signed-in accounts carry no unread state
 * to report.
 */
class UnreadNoticeListener {
	final GroupListActivity activity;

	UnreadNoticeListener(GroupListActivity activity) {
		this.activity = activity;
	}
}

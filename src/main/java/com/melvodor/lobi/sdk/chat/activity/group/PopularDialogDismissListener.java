/*
 * Clears mPopularGroupDialogShowing whenever the popular-groups dialog closes, whether by a
 * button, the back key or a touch outside.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.content.DialogInterface;

class PopularDialogDismissListener implements DialogInterface.OnDismissListener {
	final GroupListActivity activity;

	PopularDialogDismissListener(GroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		this.activity.mPopularGroupDialogShowing = false;
	}
}

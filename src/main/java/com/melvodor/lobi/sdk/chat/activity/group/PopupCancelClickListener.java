/*
 * A tap only dismisses the given CustomDialog; it changes no state of GroupListActivity.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.view.View;

import com.melvodor.lobi.libnakamap.components.CustomDialog;

class PopupCancelClickListener implements View.OnClickListener {
	final GroupListActivity activity;
	final CustomDialog dialog;

	PopupCancelClickListener(GroupListActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}

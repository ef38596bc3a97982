/*
 * Dismissing the dialog is all a tap does; the invitation is neither accepted nor refused, and the
 * list is not refreshed.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.view.View;

import com.melvodor.lobi.libnakamap.components.CustomDialog;

/**
 * Cancel button of the invitation dialog.
 */
class PopupCloseClickListener implements View.OnClickListener {
	final GroupItemClickListener parent;
	final CustomDialog dialog;

	PopupCloseClickListener(GroupItemClickListener parent, CustomDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}

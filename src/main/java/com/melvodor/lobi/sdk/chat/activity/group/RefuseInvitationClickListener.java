package com.melvodor.lobi.sdk.chat.activity.group;

import android.view.View;

import com.melvodor.lobi.libnakamap.components.CustomDialog;

/**
 * Refuse button of the invitation dialog; it only closes the dialog and sends no request.
 */
class RefuseInvitationClickListener implements
		View.OnClickListener {
	final GroupItemClickListener parent;
	final CustomDialog dialog;

	RefuseInvitationClickListener(
			GroupItemClickListener parent,
			CustomDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();

	}
}

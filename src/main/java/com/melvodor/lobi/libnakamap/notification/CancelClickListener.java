/*
 * Click handler for a cancel button: a click closes the LobiDialog given at construction and
 * starts no other action.
 */
package com.melvodor.lobi.libnakamap.notification;

import android.view.View;

import com.melvodor.lobi.libnakamap.components.LobiDialog;

class CancelClickListener implements View.OnClickListener {

	private final LobiDialog dialog;

	private final NotificationFragment owner;

	CancelClickListener(final NotificationFragment owner, final LobiDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

/*
 * Chains hints: when the spinner hint's popup is dismissed, next.show opens the following hint, so
 * each hint appears only after the previous one closes.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.widget.PopupWindow;

import com.melvodor.lobi.libnakamap.utils.Hint;

/**
 * First link of the hint chain: the spinner hint closed, the menu hint follows.
 */
class SpinnerDismissListener implements PopupWindow.OnDismissListener {
	final GroupListActivity activity;
	final Hint next;

	SpinnerDismissListener(GroupListActivity activity, Hint next) {
		this.activity = activity;
		this.next = next;
	}

	@Override
	public void onDismiss() {
		this.next.show();
	}
}

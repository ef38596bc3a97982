/*
 * Chains hints: dismissing the popup it listens to calls show on next, the board hint in the
 * chain's order.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.widget.PopupWindow;

import com.melvodor.lobi.libnakamap.utils.Hint;

/**
 * Second link of the hint chain: the menu hint closed, the board hint follows.
 */
class MenuDismissListener implements PopupWindow.OnDismissListener {
	final GroupListActivity activity;
	final Hint next;

	MenuDismissListener(GroupListActivity activity, Hint next) {
		this.activity = activity;
		this.next = next;
	}

	@Override
	public void onDismiss() {
		this.next.show();
	}
}

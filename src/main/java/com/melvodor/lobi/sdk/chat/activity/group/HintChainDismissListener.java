/*
 * Last link of the hint chain: on dismiss it clears mHintChainShowing and sets the
 * INTRO_HINT_CHAIN_SHOWN flag in FlagStore.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.widget.PopupWindow;

import com.melvodor.lobi.libnakamap.utils.FlagStore;

/**
 * End of the hint chain: it is marked as shown, so it never starts again.
 */
class HintChainDismissListener implements PopupWindow.OnDismissListener {
	final GroupListActivity activity;

	HintChainDismissListener(GroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		this.activity.mHintChainShowing = false;
		FlagStore.mark("INTRO_HINT_CHAIN_SHOWN");
	}
}

/*
 * Toggles mDrawerLayout on the start edge: if the start drawer is open, closeDrawers closes every
 * open drawer, otherwise openDrawer opens the start one, so repeated taps alternate.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.support.v4.view.GravityCompat;
import android.view.View;

/**
 * The action bar's menu button opens the side drawer, or closes it when it is open.
 */
class DrawerToggleClickListener implements View.OnClickListener {
	final GroupListActivity activity;

	DrawerToggleClickListener(GroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
			this.activity.mDrawerLayout.closeDrawers();
		} else {
			this.activity.mDrawerLayout.openDrawer(GravityCompat.START);
		}
	}
}

/*
 * The tab-to-pager direction of the sync; PageChangeListener handles the pager-to-tab direction.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import com.melvodor.lobi.libnakamap.components.FixedTab;

/**
 * A tap on a tab turns the pager to that page.
 */
class ViewPagerPositionListener implements FixedTab.OnPositionChangeListener {
	final GroupListActivity activity;

	ViewPagerPositionListener(GroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositionChange(int position) {
		this.activity.mViewPager.setCurrentItem(position);
	}
}

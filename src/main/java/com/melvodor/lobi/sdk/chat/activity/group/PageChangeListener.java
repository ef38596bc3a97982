/*
 * Keeps the group list's parts in step with the pager. On each selected page it moves the fixed
 * tab, stores the page in mPage, switches the footer and notifies that page's fragment; the scroll
 * callbacks do nothing.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.support.v4.view.ViewPager;

import com.melvodor.lobi.libnakamap.components.FixedTab;

/**
 * A page turned in the pager moves the tab, the footer and the current page's fragment with it.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final GroupListActivity activity;
	final FixedTab fixedTab;

	PageChangeListener(GroupListActivity activity, FixedTab fixedTab) {
		this.activity = activity;
		this.fixedTab = fixedTab;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		this.fixedTab.setPosition(position);
		this.activity.mPage = position;
		this.activity.setGroupFooter(position == GroupListActivity.PAGE_PUBLIC_GROUP);
		// The bounds check keeps getFragment from being asked for a position the adapter does not
		// have.
		if (position < this.activity.mAdapter.getCount()) {
			this.activity.mAdapter.getFragment(position).onIndexChanged(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

/*
 * Comparator that ranks SortableItem values by getTime, with the largest value first.
 */
package com.melvodor.lobi.libnakamap.notification;

import java.util.Comparator;

// Orders items newest first.
class DescendingTimeComparator implements Comparator<SortableItem> {

	private final NotificationFragment owner;

	DescendingTimeComparator(final NotificationFragment owner) {
		this.owner = owner;
	}

	@Override
	public int compare(SortableItem lhs, SortableItem rhs) {
		long left = lhs.getTime();
		long right = rhs.getTime();
		// Explicit comparisons avoid int overflow from subtracting longs; times 5 and 9 return 1,
		// so 9 sorts first.
		return left < right ? 1 : (left > right ? -1 : 0);
	}
}

/*
 * Base for time-sorted items; without an override getTime returns 0, so such items tie.
 */
package com.melvodor.lobi.libnakamap.notification;

public abstract class SortableItem {

	public long getTime() {
		return 0;
	}
}

/*
 * getSize and getDisplaySize both return the display's width and height in raw pixels from the
 * resource DisplayMetrics, and getPopupLocation always returns the origin whatever context is
 * given.
 */
package com.socdm.d.adgeneration;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Sizes for the interstitial popup: it covers the whole display and, shown with Gravity.CENTER,
 * sits at offset 0,0.
 */
class ScreenSize {

	static Point getDisplaySize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new Point(dm.widthPixels, dm.heightPixels);
	}

	static Point getPopupLocation(Context context) {
		return new Point(0, 0);
	}

	static Point getSize(Context context) {
		return getDisplaySize(context);
	}
}

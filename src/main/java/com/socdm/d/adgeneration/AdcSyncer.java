/*
 * Adds nothing to AdSyncer; it reads and writes the same preferences.
 */
package com.socdm.d.adgeneration;

import android.content.Context;

/**
 * The AdSyncer of the ad configuration host.
 */
class AdcSyncer extends AdSyncer {

	AdcSyncer(Context context) {
		super(context);
	}
}

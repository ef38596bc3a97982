/*
 * Ignores the context, which the real check uses to inspect the device.
 */
package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check: 0 (ConnectionResult.SUCCESS) means the
 * services are there. This build carries the advertising id stand-in beside it, so they always are.
 */
public class GooglePlayServicesUtil {
	public static int isGooglePlayServicesAvailable(Context context) {
		return 0;
	}
}

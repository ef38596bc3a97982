package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check (the obfuscated name the ad SDK calls):
 * 0 means the services are there. This build carries the advertising id stand-in beside it, so
 * they always are.
 */
public class g {
	public static int a(Context context) {
		return 0;
	}
}

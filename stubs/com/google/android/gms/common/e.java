package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' "services not available" exception (obfuscated name).
 */
public class e extends Exception {
	public e(String message) {
		super(message);
	}
}

package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' "services need repair" exception (obfuscated name).
 */
public class f extends Exception {
	public f(String message) {
		super(message);
	}
}

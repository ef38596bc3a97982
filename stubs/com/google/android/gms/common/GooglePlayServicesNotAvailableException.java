/*
 * Takes a message, unlike the Play services exception, which takes an int error code.
 */
package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' "services not available" exception.
 */
public class GooglePlayServicesNotAvailableException extends Exception {
	public GooglePlayServicesNotAvailableException(String message) {
		super(message);
	}
}

/*
 * Takes only a message; the Play services exception also takes a status code and an Intent.
 */
package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' "services need repair" exception.
 */
public class GooglePlayServicesRepairableException extends Exception {
	public GooglePlayServicesRepairableException(String message) {
		super(message);
	}
}

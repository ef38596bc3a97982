/*
 * Holds a single success flag, set once on construction.
 */
package com.melvodor.lobi.libnakamap.api;

/**
 * Immutable holder for the flag that ContactsNotifyParser builds.
 */
public final class ContactsNotifyFlag {

	public final boolean success;
	
	public ContactsNotifyFlag(final boolean success) {
		this.success = success;
	}
	
}

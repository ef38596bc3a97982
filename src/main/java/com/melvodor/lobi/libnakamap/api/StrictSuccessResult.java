/*
 * Immutable flag that StrictSuccessParser returns when a reply states success.
 */
package com.melvodor.lobi.libnakamap.api;

public final class StrictSuccessResult {

	public final boolean success;
	
	public StrictSuccessResult(final boolean success) {
		this.success = success;
	}
	
}

/*
 * Immutable success flag produced by OptionalFlagParser.
 */
package com.melvodor.lobi.libnakamap.api;

public final class OptionalFlagResult {

	public final boolean success;
	
	public OptionalFlagResult(final boolean success) {
		this.success = success;
	}
	
}

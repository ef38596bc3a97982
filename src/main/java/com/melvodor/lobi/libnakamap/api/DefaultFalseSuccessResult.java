/*
 * Immutable success flag produced by DefaultFalseSuccessParser.
 */
package com.melvodor.lobi.libnakamap.api;

public final class DefaultFalseSuccessResult {

	public final boolean success;
	
	public DefaultFalseSuccessResult(final boolean success) {
		this.success = success;
	}
	
}

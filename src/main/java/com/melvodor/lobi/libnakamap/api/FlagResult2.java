package com.melvodor.lobi.libnakamap.api;

/**
 * Immutable holder for the flag that FlagResultParser2 builds.
 */
public final class FlagResult2 {

	public final boolean success;
	
	public FlagResult2(final boolean success) {
		this.success = success;
	}
	
}

package com.melvodor.lobi.libnakamap.api;

public final class BooleanResult2 {

	public final boolean success;
	
	/**
	 * Unboxes the argument, so passing null throws NullPointerException.
	 */
	public BooleanResult2(final Boolean success) {
		this.success = success;
	}
	
}

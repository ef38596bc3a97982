/*
 * Holds the success value of a reply whose JSON carries "success".
 */
package com.melvodor.lobi.libnakamap.api;

public final class BoxedBooleanResult {

	public final boolean success;
	
	/**
	 * Unboxes the argument, so passing null throws NullPointerException.
	 */
	public BoxedBooleanResult(final Boolean success) {
		this.success = success;
	}
	
}

/*
 * Immutable name and uid pair built by UserIdentityParser2.
 */
package com.melvodor.lobi.libnakamap.api;

public final class UserIdentity2 {
	
	public final String name;
	public final String uid;
	
	public UserIdentity2(final String name, final String uid) {
		this.name = name;
		this.uid = uid;
	}

}

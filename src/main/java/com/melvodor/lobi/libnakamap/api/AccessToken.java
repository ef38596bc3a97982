/*
 * Immutable holder for the token text that AccessTokenParser reads from a reply.
 */
package com.melvodor.lobi.libnakamap.api;

public final class AccessToken {
	
	public final String accessToken;
	
	public AccessToken(final String accessToken) {
		this.accessToken = accessToken;
	}

}

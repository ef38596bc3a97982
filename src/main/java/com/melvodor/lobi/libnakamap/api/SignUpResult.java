/*
 * Immutable holder that SignUpResultParser returns for a sign-up reply without an error key; user
 * is final.
 */
package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.UserValue;

/**
 * Wraps the UserValue built from the whole response object.
 */
public final class SignUpResult {
	
	public final UserValue user;
	
	public SignUpResult(UserValue user) {
		this.user = user;
	}

}

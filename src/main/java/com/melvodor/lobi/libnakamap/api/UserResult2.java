package com.melvodor.lobi.libnakamap.api;

import com.melvodor.lobi.libnakamap.value.UserValue;

/**
 * Wraps the UserValue built from the whole response object.
 */
public final class UserResult2 {
	
	public final UserValue user;
	
	public UserResult2(UserValue user) {
		this.user = user;
	}

}

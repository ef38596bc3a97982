/*
 * Refresh-token grant body: the user's current token is sent as refresh_token, with grant_type set
 * to refresh_token.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.HashMap;

final class RefreshTokenPayload extends HashMap {
	final UserValue user;
	
	RefreshTokenPayload(UserValue user) {
		super();
		this.user = user;
		put("refresh_token", user.getToken());
		put("grant_type", "refresh_token");
	}
}

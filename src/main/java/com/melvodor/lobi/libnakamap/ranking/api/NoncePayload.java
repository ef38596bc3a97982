/*
 * Request params as a map, filled once in the constructor; a null user throws NullPointerException
 * when its token is read.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.HashMap;

/**
 * Adds only the user's token; the task and user fields are kept but not read.
 */
class NoncePayload extends HashMap {
	final NonceFetchTask task;
  final UserValue user;
	
	NoncePayload(NonceFetchTask task, UserValue user) {
		this.task = task;
    this.user = user;

    put("token", user.getToken());
	}
}

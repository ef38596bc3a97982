/*
 * Score submission body built from the user token, the task's score, the platform version, the
 * nonce under key, and the date from the ping response.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.libnakamap.ranking.bridge.PlatformInfo;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.libnakamap.ranking.jni.LobiJni;

import java.util.HashMap;

class ScorePayload extends HashMap {
	final ScoreSubmitCallback parent;
  final UserValue user;
  final String date;

	ScorePayload(ScoreSubmitCallback parent, UserValue user, String date) {
    super();

		this.parent = parent;
    this.user = user;
    this.date = date;
		
    put("token", user.getToken());
		put("score", String.valueOf(parent.parent.parent.owner.score));
		put("version", PlatformInfo.getVersion());
		put("key", parent.nonce);
		put("date", date);
		// hash takes LobiJni.a over the token, ranking id, score, date, version and nonce in that
		// order, the same values sent beside it.
		put("hash", LobiJni.a(
      user.getToken(),
      parent.parent.parent.owner.rankingId,
      String.valueOf(parent.parent.parent.owner.score),
      date, PlatformInfo.getVersion(),
      parent.nonce));
	}
}

/*
 * Ranking query fields built from the user's token and the task's range, origin, cursor and limit.
 * Cursor and limit become strings because QueryCodec.encodeQuery casts each value to String, so a
 * limit of 20 is stored as "20".
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.HashMap;

class RankingPayload extends HashMap {
  final RankingAuthCallback parent;
  final UserValue user;

  RankingPayload(RankingAuthCallback parent, UserValue user) {
    this.parent = parent;
    this.user = user;
    
    put("token", user.getToken());
    put("type", parent.task.range.getValue());
    put("origin", parent.task.origin.getValue());
    put("cursor", String.valueOf(parent.task.cursor));
    put("limit", String.valueOf(parent.task.limit));
  }
}

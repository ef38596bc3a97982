/*
 * Runnable holding the parameters of one ranking page request. run stops if ApiClient.checkReady
 * rejects; otherwise it runs the token step and lets RankingAuthCallback send the request with
 * these fields.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI.CursorOrigin;
import com.melvodor.lobi.sdk.ranking.LobiRankingAPI.Range;

final class RankingFetchTask implements Runnable {
  final Range range;
  final CursorOrigin origin;
  final int cursor;
  final int limit;
  final String rankingId;
  final APICallback callback;

  RankingFetchTask(APICallback callback, Range range, CursorOrigin origin,
            int cursor, int limit, String rankingId) {
    this.callback = callback;
    this.range = range;
    this.origin = origin;
    this.cursor = cursor;
    this.limit = limit;
    this.rankingId = rankingId;
  }

  @Override
  public void run() {
    if (!ApiClient.checkReady(callback)) return;

    // The fields are read later, on the callback, through RankingAuthCallback.task.
    AdRequests.refreshTokenIfReady(new RankingAuthCallback(this));
  }
}

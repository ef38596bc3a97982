/*
 * Hands the ranking response's status and body unchanged to the callback of the RankingFetchTask
 * behind it.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import org.json.JSONObject;

class RankingResponseHandler extends ResponseHandler {
  final RankingAuthCallback parent;

  RankingResponseHandler(RankingAuthCallback parent) {
    this.parent = parent;
  }

  @Override
  public void handleResponse(int statusCode, JSONObject result) {
    parent.task.callback.onResult(statusCode, result);
  }

}

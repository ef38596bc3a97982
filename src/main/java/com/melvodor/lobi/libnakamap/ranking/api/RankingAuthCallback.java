/*
 * Continues a ranking fetch once the token step reports back. A non-zero status goes straight to
 * the task's callback; otherwise the ranking request is built from the current user and the task's
 * paging fields.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import java.util.Map;

import org.json.JSONObject;

class RankingAuthCallback implements APICallback {
  final RankingFetchTask task;

  RankingAuthCallback(RankingFetchTask task) {
    this.task = task;
  }

  @Override
  public void onResult(int statusCode, JSONObject result) {
    if (statusCode != 0) {
      task.callback.onResult(statusCode, result);
      return;
    }

    UserValue user = Session.getCurrentUser();

    Map payload = ApiClient.createParams();
    payload.putAll(new RankingPayload(this, user));

    // The same payload is also appended as the query string, for example
    // .../1/ranking/abc?token=...&cursor=0, in HashMap iteration order.
    String url = ApiUrls.getRankingUrl(task.rankingId) + "?" + QueryCodec.encodeQuery(payload);

    ApiClient.request(0, url, payload, new RankingResponseHandler(this));
  }
}

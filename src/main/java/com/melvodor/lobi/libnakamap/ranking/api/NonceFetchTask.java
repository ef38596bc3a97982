/*
 * Fetches a nonce for the signed-in user: a GET to the nonce URL with the common params plus the
 * token from NoncePayload, answered through NonceResponseHandler.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import java.util.Map;

final class NonceFetchTask implements Runnable {
  final APICallback callback;

  NonceFetchTask(APICallback callback) {
    this.callback = callback;
  }

  /**
   * Session.getCurrentUser() must be non-null here, since the payload reads its token. The reply
   * goes unchanged to the callback.
   */
  @Override
  public void run() {
    UserValue user = Session.getCurrentUser();

    Map payload = ApiClient.createParams();
    // putAll copies the token entry into the common params, next to platform.
    payload.putAll(new NoncePayload(this, user));

    ApiClient.request(0, ApiUrls.getNonceUrl(), payload, new NonceResponseHandler(this));
  }
}

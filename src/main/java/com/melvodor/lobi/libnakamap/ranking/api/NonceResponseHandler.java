/*
 * Relays the nonce request's reply to the callback of the NonceFetchTask that sent it, on the
 * thread that ran the request.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import org.json.JSONObject;

class NonceResponseHandler extends ResponseHandler {
  final NonceFetchTask task;

  NonceResponseHandler(NonceFetchTask task) {
    this.task = task;
  }

  /**
   * Passes status and body through unchanged, errors included.
   */
  @Override
  public void handleResponse(int statusCode, JSONObject result) {
    task.callback.onResult(statusCode, result);
  }
}

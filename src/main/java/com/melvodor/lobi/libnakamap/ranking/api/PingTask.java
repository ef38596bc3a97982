/*
 * Runnable that sends a ping request with only the base params from ApiClient.createParams and
 * reports the response to its listener.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import java.util.Map;

final class PingTask implements Runnable {
  final ResponseListener listener;

  PingTask(ResponseListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    Map payload = ApiClient.createParams();

    ApiClient.request(0, ApiUrls.getPingUrl(), payload, new PingResponseHandler(this));
  }
}

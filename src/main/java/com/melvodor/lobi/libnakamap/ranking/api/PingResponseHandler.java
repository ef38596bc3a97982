/*
 * Forwards the ping response's status and body unchanged to the listener of the PingTask that sent
 * it.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import org.json.JSONObject;

class PingResponseHandler extends ResponseHandler {
  final PingTask task;

  PingResponseHandler(PingTask task) {
    this.task = task;
  }

  @Override
  public void handleResponse(int statusCode, JSONObject result) {
    task.listener.onResponse(statusCode, result);
  }
}

/*
 * Passes the ad-click tracking response, status and body unchanged, to the callback of the task
 * that made the request.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import org.json.JSONObject;

final class AdTrackingResponseHandler extends ResponseHandler {
  final AdClickCallback parent;

  AdTrackingResponseHandler(AdClickCallback parent) {
    this.parent = parent;
  }

  @Override
  public void handleResponse(int statusCode, JSONObject result) {
    parent.task.callback.onResult(statusCode, result);
  }
}

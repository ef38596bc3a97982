package com.melvodor.lobi.libnakamap.ranking.api;

import org.json.JSONObject;

class ProfileResponseHandler extends ResponseHandler {
  final ProfileFetchTask task;

  ProfileResponseHandler(ProfileFetchTask task) {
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

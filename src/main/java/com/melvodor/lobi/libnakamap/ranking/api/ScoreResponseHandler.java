/*
 * Delivers the score submission's status and body unchanged to the callback of the task at the
 * head of the chain.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import org.json.JSONObject;

class ScoreResponseHandler extends ResponseHandler {
  final ScoreSubmitCallback parent;

  ScoreResponseHandler(ScoreSubmitCallback parent) {
    this.parent = parent;
  }

  @Override
  public void handleResponse(int statusCode, JSONObject result) {
    parent.parent.parent.owner.callback.onResult(statusCode, result);
  }
}

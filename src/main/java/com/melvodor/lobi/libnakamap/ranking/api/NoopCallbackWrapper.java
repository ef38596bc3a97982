/*
 * Callback that discards every status and result it receives, while keeping a reference to a
 * response handler.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import org.json.JSONObject;

class NoopCallbackWrapper implements APICallback {
  final ResponseHandler handler;

  NoopCallbackWrapper(ResponseHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onResult(int statusCode, JSONObject result) {
  }
}

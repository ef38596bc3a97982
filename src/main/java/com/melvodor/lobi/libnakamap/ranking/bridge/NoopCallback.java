/*
 * Callback that ignores every result; the bridge uses it for ad-click tracking.
 */
package com.melvodor.lobi.libnakamap.ranking.bridge;

import com.melvodor.lobi.sdk.LobiCoreAPI.APICallback;

import org.json.JSONObject;

final class NoopCallback implements APICallback {

  @Override
  public void onResult(int statusCode, JSONObject result) {
  }
  
}

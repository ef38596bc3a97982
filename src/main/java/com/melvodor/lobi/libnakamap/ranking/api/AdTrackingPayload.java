/*
 * Request body for an ad-click report: the current user's token, the clicked ad id taken from the
 * owning task, the platform fixed to android and the AppIdentity version string.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import com.melvodor.lobi.libnakamap.ranking.bridge.AppIdentity;
import com.melvodor.lobi.libnakamap.value.UserValue;

import java.util.HashMap;

class AdTrackingPayload extends HashMap {
	final AdClickCallback parent;
  final UserValue user;
  final AppIdentity identity;

	AdTrackingPayload(AdClickCallback parent, UserValue user, AppIdentity identity) {
		this.parent = parent;
    this.user = user;
    this.identity = identity;
		put("token", user.getToken());
		put("ad_id", parent.task.adId);
		put("platform", "android");
		put("version", identity.getVersion());
	}
}

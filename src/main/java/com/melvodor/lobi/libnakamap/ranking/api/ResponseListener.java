/*
 * Internal callback that lets one request step pass its reply on to the step that follows it.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import org.json.JSONObject;

/**
 * Gets a reply as ResponseHandler does, for steps that hand it on to the next request.
 */
interface ResponseListener {
	void onResponse(int statusCode, JSONObject result);
}

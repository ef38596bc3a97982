/*
 * Base type for the callbacks that ranking requests report to; a subclass implements
 * handleResponse to act on the outcome of one request.
 */
package com.melvodor.lobi.libnakamap.ranking.api;

import org.json.JSONObject;

/**
 * Receives the reply of one request: status 0 for an HTTP success, else the HTTP status (or -1
 * when no answer came), with the body as JSON.
 */
public abstract class ResponseHandler {
	public abstract void handleResponse(int statusCode, JSONObject result);
}

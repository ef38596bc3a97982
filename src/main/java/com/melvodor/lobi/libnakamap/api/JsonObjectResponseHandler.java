/*
 * Reads an HTTP response for the API tasks: it stores the status code and raw body and, on HTTP
 * 200 only, parses the body into a JSONObject. After execute, the tasks check getError first, then
 * a null result with getStatusCode and getBody. Error is never cleared, so each request gets a new
 * handler.
 */
package com.melvodor.lobi.libnakamap.api;

import java.net.HttpURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectResponseHandler implements ResponseHandler<Object> {
    /**
     * -1 marks that no status line was seen.
     */
    private int statusCode = -1;
    private String body = null;
    private Throwable error = null;

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Reads the body and parses it as a JSON object when the status is 200.
     *
     * @return the parsed object, or null
     */
    public JSONObject parseJsonObject(HttpResponse response) {
        // With no response or status line nothing is read; statusCode stays -1 and body null.
        if (response == null || response.getStatusLine() == null) {
            return null;
        }
        this.body = HttpExecutor.readBody(response);
        this.statusCode = response.getStatusLine().getStatusCode();
        // Any other status, such as 401, returns null without an error, so the caller reports the
        // status and body instead.
        if (this.statusCode == HttpURLConnection.HTTP_OK) {
            try {
                return new JSONObject(this.body);
            } catch (JSONException e) {
                e.printStackTrace();
                // Only a malformed 200 body sets error; the caller then reports this exception
                // instead of the status.
                this.error = e;
            }
        }
        return null;
    }

    public String getBody() {
        return this.body;
    }

    public Throwable getError() {
        return this.error;
    }

    /*
     * (non-Javadoc)
     * @see org.apache.http.client.ResponseHandler#handleResponse(org.apache.http.HttpResponse)
     */
    @Override
    public Object handleResponse(HttpResponse response) {
        return parseJsonObject(response);
    }
}

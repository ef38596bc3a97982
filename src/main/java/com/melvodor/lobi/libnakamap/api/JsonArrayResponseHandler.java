/*
 * Apache HttpClient ResponseHandler that keeps the status code and raw body of a response and
 * parses the body into a JSONArray only on HTTP 200. Callers read getError, getStatusCode and
 * getBody afterwards to tell a malformed 200 body from a non-200 reply. Error is set but never
 * cleared, so one instance serves one request.
 */
package com.melvodor.lobi.libnakamap.api;

import java.net.HttpURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrayResponseHandler implements ResponseHandler<Object> {
    /**
     * -1 stays when no response or status line arrived, which sets that case apart from any real
     * HTTP status.
     */
    private int statusCode = -1;
    private String body = null;
    private Throwable error = null;

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Reads the body and parses it as a JSON array when the status is 200.
     *
     * @return the parsed array, or null
     */
    public JSONArray parseJsonArray(HttpResponse response) {
        // With a null response or status line nothing is read: status stays -1 and body null.
        if (response == null || response.getStatusLine() == null) {
            return null;
        }
        this.body = HttpExecutor.readBody(response);
        this.statusCode = response.getStatusLine().getStatusCode();
        // Non-200 replies are not parsed; a 404, for example, returns null with no error and
        // leaves the server's text in body.
        if (this.statusCode == HttpURLConnection.HTTP_OK) {
            try {
                return new JSONArray(this.body);
            } catch (JSONException e) {
                e.printStackTrace();
                // Error is set only here, for a 200 body that is not valid JSON array text.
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
        return parseJsonArray(response);
    }
}

/*
 * Performs one API request on whatever thread runs it and reports to the callback exactly once.
 * run first checks the session token, then builds the request through HttpExecutor and parses the
 * reply with the given parser. The result is sorted into three outcomes. Any IOException,
 * including one from the token check, becomes onError(e).
 */
package com.melvodor.lobi.libnakamap.api;

import java.io.IOException;
import java.util.Map;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * One GET (params in the query) or POST (params as the form) to path, its JSON object reply parsed
 * by parser, for the ApiClient calls that have no task of their own.
 */
class ApiRequestTask implements Runnable {
    final String method;
    final String path;
    final Map params;
    final Parser parser;
    final ResponseCallback callback;

    ApiRequestTask(String method, String path, Map params, Parser parser,
            ResponseCallback callback) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ApiClient.getSession().checkToken();
            HttpUriRequest request;
            if ("GET".equals(method)) {
                // For GET the params are added to the URI query; the request has no body.
                request = HttpExecutor.createRequest(ApiClient.getConfig(), method, HttpExecutor
                        .buildUri(ApiClient.getConfig(), path, params).build().toString());
            } else {
                // Other methods get a bare URI, and HttpExecutor attaches the params as a
                // url-encoded form.
                request = HttpExecutor.createRequest(ApiClient.getConfig(), method, HttpExecutor
                        .buildUri(ApiClient.getConfig(), path).build().toString(), params);
            }
            JsonObjectResponseHandler handler = new JsonObjectResponseHandler();
            Object result = HttpExecutor.execute(ApiClient.getConfig(), request, handler, parser);
            // A handler error takes priority. A null result means the reply gave no JSON the
            // parser accepted, or the parser returned null on an "error" key, so the status code
            // and raw body are reported instead.
            if (handler.getError() != null) {
                callback.onError(handler.getError());
            } else if (result == null) {
                callback.onError(handler.getStatusCode(), handler.getBody());
            } else {
                callback.onResponse(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }
}

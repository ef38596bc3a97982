package com.melvodor.lobi.libnakamap.api;

/**
 * Result notification callback.
 */
public interface ResponseCallback<T> {
    /**
     * Request was successful and got a response.
     * 
     * @param obj Parsed response object.
     */
    public void onResponse(final T obj);

    /**
     * Something went wrong.
     * 
     * @param statusCode Status code of HTTP response.
     * @param body Response body string.
     */
    public void onError(final int statusCode, final String body);

    /**
     * Something went wrong.
     * 
     * @param e Error object.
     */
    public void onError(final Throwable e);
}

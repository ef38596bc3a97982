/*
 * A checked exception that carries either a numeric code with text, or a cause.
 */
package com.melvodor.lobi.libnakamap.api;

public final class ApiException extends Exception {
    private int code = 0;
    private String message = "";

    public ApiException() {
    }

    public ApiException(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * With only a cause, the code stays 0 and getErrorMessage returns an empty string.
     */
    public ApiException(final Throwable cause) {
        super(cause);
    }

    public int getCode() {
        return this.code;
    }

    public String getErrorMessage() {
        return this.message;
    }
}

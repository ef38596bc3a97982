/*
 * Unchecked exception that can carry another Throwable as its cause.
 */
package com.melvodor.lobi.libnakamap.exception;

public class WrappedException extends RuntimeException {

    public WrappedException() {
    }

    public WrappedException(Throwable cause) {
        super(cause);
    }
}

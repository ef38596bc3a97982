/*
 * Unchecked exception with only the default constructor, so it carries no message or cause.
 */
package com.melvodor.lobi.libnakamap.exception;

public class LibraryException extends RuntimeException {
}

/*
 * Declares the Errors class in the exception package; it has no members.
 */
package com.melvodor.lobi.libnakamap.exception;

public class Errors {
}
